// Stand-in for firebase-components' Dependency (not served here; minified name): the interface a
// component needs, its type (2 a set of all providers) and its injection (0 direct, else a
// provider or deferred handle).
package components;

public final class Dependency {
    private final Class<?> target;
    private final int type;
    private final int injection;

    public Dependency(Class<?> target, int type, int injection) {
        this.target = target;
        this.type = type;
        this.injection = injection;
    }

    public Class<?> getTarget() {
        return target;
    }

    public int getType() {
        return type;
    }

    public int getInjection() {
        return injection;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Dependency)) return false;
        Dependency other = (Dependency) o;
        return target.equals(other.target) && type == other.type && injection == other.injection;
    }

    @Override
    public int hashCode() {
        return (target.hashCode() * 31 + type) * 31 + injection;
    }

    @Override
    public String toString() {
        // Prints type and injection as bare numbers, where firebase-components' toString names
        // them as optional, required or set, and as direct, provider or deferred.
        return "Dependency{anInterface=" + target + ", type=" + type + ", injection=" + injection + "}";
    }
}

// Stand-in for firebase-components' CycleDetector.Dep (not served here; minified name): an
// interface together with whether it is provided into a set.
package components;

public final class DependencyKey {
    private final Class<?> anInterface;
    private final boolean set;

    public DependencyKey(Class<?> anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DependencyKey)) return false;
        DependencyKey other = (DependencyKey) o;
        return other.anInterface.equals(anInterface) && other.set == set;
    }

    @Override
    public int hashCode() {
        return (anInterface.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(set).hashCode();
    }
}

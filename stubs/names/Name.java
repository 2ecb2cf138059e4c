// Stand-in for kotlin-reflect's declaration name as the copied descriptors keep it.
package names;

public final class Name {
    public final String name;

    public Name(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

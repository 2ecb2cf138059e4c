// Stand-in for Guava's Objects.equal under the name the copied app/bootstrap pieces give it.
package app.settings;

public final class TypeUtils {
    private TypeUtils() {}

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}

// Stand-in for Guava's MoreObjects.ToStringHelper in the form the copied app/bootstrap pieces call
// (value first, then name): "Name{a=1, b=2}".
package k4;

public final class ToStringHelper {
    private final StringBuilder sb;
    private String separator = "";

    public ToStringHelper(String className) {
        sb = new StringBuilder(className).append('{');
    }

    public ToStringHelper add(Object value, String name) {
        // This stub prints an array value through its own toString, unlike Guava, which prints the
        // array's elements through Arrays.deepToString.
        sb.append(separator).append(name).append('=').append(value);
        separator = ", ";
        return this;
    }

    @Override
    public String toString() {
        return new StringBuilder(sb).append('}').toString();
    }
}

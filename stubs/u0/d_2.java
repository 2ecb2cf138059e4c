// Stand-in for Kotlin's outlined string concatenation under a minified name (app/network2/DataHolder).
package u0;

public final class d_2 {
    public static String j(String first, String second, String third) {
        return first + second + third;
    }
}

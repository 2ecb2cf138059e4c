// Stand-in for the AdColony SDK's entry point under its minified name (app/network2/DataHolder): f
// disables the SDK until the next launch.
package a6;

public final class d_2 {
    public static volatile boolean disabled;

    public static void f() {
        disabled = true;
    }
}

// Stand-in for the AdColony SDK's debug flags under their minified name (app/network2/DataHolder):
// F keeps the SDK on whatever the launch server says; off here.
package app.bridge;

public final class d2_2 {
    public static boolean F = false;
}

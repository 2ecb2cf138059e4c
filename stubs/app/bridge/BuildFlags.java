// Stand-in for the AdColony SDK's debug flag (app/bridge/EventQueue).
package app.bridge;

public final class BuildFlags {
    public static boolean DEBUG = false;
}

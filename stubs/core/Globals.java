// Stand-in for the AdColony SDK's global runtime holder (app/bridge/EventQueue).
package core;

import app.bridge.AppRuntime;

public final class Globals {
    private static final AppRuntime RUNTIME = new AppRuntime();

    public static AppRuntime runtime() {
        return RUNTIME;
    }
}

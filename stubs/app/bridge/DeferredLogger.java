// Stand-in for the AdColony SDK's logger (app/bridge/DispatchTask): logs through app.util.ErrorThrower;
// flush sends nothing (no AdColony server here).
package app.bridge;

public class DeferredLogger {
    public void log(String message, int type, int level, boolean report) {
        app.util.ErrorThrower.log(message, type, level, report);
    }

    public void flush() {
    }
}

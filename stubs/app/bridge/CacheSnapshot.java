// Stand-in for the AdColony SDK's log levels (app/libinfo/DeferredAction logs under EXCEPTION): a
// level and whether the entry is reported (app/bridge/DispatchTask too, as instance).
package app.bridge;

public enum CacheSnapshot {
    EXCEPTION(0, true),
    DEBUG(2, false);

    /** The level app/bridge/DispatchTask logs its errors under. */
    public static final CacheSnapshot instance = EXCEPTION;

    public final int level;
    public final boolean report;

    CacheSnapshot(int level, boolean report) {
        this.level = level;
        this.report = report;
    }
}

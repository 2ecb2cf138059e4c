// Stand-in for the AdColony SDK's controller tasks (app/libinfo/DeferredAction posts kind 3, the
// start): kind 3 marks the controller started. Under the same name androidx/activity/f_2 posts the
// bridge's dispatch tasks (kind 28, the heartbeat check): handed on to app/bridge/DispatchTask.
package app.bridge;

public class BridgeTask implements Runnable {
    public final AppConfig config;
    public final int kind;
    private final Runnable dispatch;

    public BridgeTask(AppConfig config, int kind) {
        this.config = config;
        this.kind = kind;
        this.dispatch = null;
    }

    public BridgeTask(int kind, Object primary, Object secondary) {
        this.config = null;
        this.kind = kind;
        this.dispatch = new DispatchTask(kind, primary, secondary);
    }

    @Override
    public void run() {
        if (dispatch != null) dispatch.run();
        else if (kind == 3) config.started = true;
    }
}

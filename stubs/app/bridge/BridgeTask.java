// Stand-in for the AdColony SDK's controller tasks (app/libinfo/DeferredAction posts kind 3, the
// start): kind 3 marks the controller started.
package app.bridge;

public class BridgeTask implements Runnable {
    public final AppConfig config;
    public final int kind;

    public BridgeTask(AppConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) config.started = true;
    }
}

// Stand-in for the AdColony SDK's page-loaded task of its ad controller (app/bridge/BridgePageClient):
// there is no controller to tell here.
package app.actions;

public class DeferredAction {
    public DeferredAction(app.bridge.AdController controller, int kind) {
    }

    public void execute() {
    }
}

// Stand-in for the AdColony SDK's page-loaded task of its ad controller (app/bridge/BridgePageClient):
// there is no controller to tell here.
package app.actions;

public class DeferredAction {
    /** The log text app/bridge/ViewActionHandler builds through app.util.ErrorThrower.newBuilder. */
    public final Object target = new StringBuilder();

    public void append(String text) {
        ((StringBuilder) target).append(text);
    }

    public void appendInt(int value) {
        ((StringBuilder) target).append(value);
    }

    public DeferredAction(app.bridge.AdController controller, int kind) {
    }

    public void execute() {
    }
}

// Stand-in for the AdColony SDK's ad controller role of its WebView (app/bridge page clients cast to
// it; app/libinfo/DeferredAction reads its module id and its pending message).
package app.bridge;

public interface AdController {
    default int getModuleId() {
        return 0;
    }

    default BridgeMessage getMessage() {
        return null;
    }
}

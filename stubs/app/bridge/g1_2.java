// Stand-in for the AdColony SDK's bridge message under its minified name (app/network2/DataHolder):
// it is app.bridge.BridgeMessage.
package app.bridge;

public class g1_2 extends BridgeMessage {
    public g1_2(int module, JsonMessage params, String type) {
        super(module, params, type);
    }
}

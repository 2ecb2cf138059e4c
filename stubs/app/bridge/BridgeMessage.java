// Stand-in for the AdColony SDK's bridge message (a module id, its parameters and a type); there
// is no AdColony controller here, so sending goes nowhere.
package app.bridge;

public class BridgeMessage {
    public final int module;
    public final JsonMessage params;
    public final String type;

    public BridgeMessage(int module, JsonMessage params, String type) {
        this.module = module;
        this.params = params;
        this.type = type;
    }

    public BridgeMessage withData(JsonMessage data) {
        return new BridgeMessage(module, data, type);
    }

    public void send() {
    }
}

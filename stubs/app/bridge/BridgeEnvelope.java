// Stand-in for the AdColony SDK's outgoing message (app/bridge/DispatchTask): a bridge message to send.
package app.bridge;

public class BridgeEnvelope {
    public final BridgeMessage message;

    public BridgeEnvelope(BridgeMessage message) {
        this.message = message;
    }

    public void send() {
        message.send();
    }
}

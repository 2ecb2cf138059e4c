// Stand-in for the AdColony SDK's response sender (app/bridge/DispatchTask): builds a message for a
// JSON reply.
package app.bridge;

public class ResponseSender {
    public final Builder sender = new Builder();

    public static class Builder {
        public BridgeEnvelope build(JsonMessage data) {
            return new BridgeEnvelope(new BridgeMessage(data));
        }
    }
}

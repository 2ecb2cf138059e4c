// Stand-in for the AdColony SDK's bridge-message listener (app/bridge/ViewActionHandler,
// DispatchingRequestHandler): the runtime delivers a message by handleMessage; the copied handlers
// implement it under that name or as handleRequest.
package app.bridge;

public interface MessageListener extends ActionHandler {
    default void handleMessage(BridgeMessage message) {
        handleRequest(message);
    }

    default void handleRequest(BridgeMessage message) {
    }
}

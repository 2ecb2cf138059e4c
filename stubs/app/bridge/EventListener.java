// Stand-in for the AdColony SDK's custom-message listener (app/bridge/DispatchTask tells it an event).
package app.bridge;

public interface EventListener {
    void onEvent(ListenerEvent event);
}

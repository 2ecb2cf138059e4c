// Stand-in for the AdColony SDK's custom message (app/bridge/DispatchTask): its type and text.
package app.bridge;

public class ListenerEvent {
    public final String type;
    public final String message;

    public ListenerEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }
}

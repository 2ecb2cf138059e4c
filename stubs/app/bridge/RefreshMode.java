// Stand-in for the AdColony SDK's parsed server settings (app/bridge/DispatchTask): the JSON it was
// read from.
package app.bridge;

public class RefreshMode {
    public final JsonMessage data;

    public RefreshMode(JsonMessage data) {
        this.data = data;
    }
}

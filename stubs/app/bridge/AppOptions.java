// Stand-in for the AdColony SDK's app options as androidx/activity/f_2 sends them to the controller:
// their JSON.
package app.bridge;

public class AppOptions {
    public final JsonMessage options = new JsonMessage();
}

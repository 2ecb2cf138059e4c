// Stand-in for the AdColony SDK's log-batch metadata (androidx/activity/f_2 sends it with the logs):
// its JSON fields.
package app.bridge;

public class LogMetadata {
    public final JsonMessage fields = new JsonMessage();
}

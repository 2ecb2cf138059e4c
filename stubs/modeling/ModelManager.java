// Stand-in for the Facebook SDK's ModelManager (not on the class path): predict runs a task's
// on-device model; no model file is downloaded or shipped here, so, as the SDK does for a task
// whose model is not loaded, it gives null.
package modeling;

public final class ModelManager {
    private ModelManager() {
    }

    public static String[] predict(ModelTask task, float[][] denses, String[] texts) {
        return null;
    }
}

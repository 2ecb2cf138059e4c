// Stand-in for the AdColony SDK's debug flags (app/bridge/EventQueue, app/libinfo/DeferredAction)
// and, under the same minified name, its ad-view module: whether it is initialized and its info.
package app.bridge;

public class BuildFlags {
    public static boolean DEBUG = false;
    public static boolean skipHashCheck = false;

    public boolean moduleInitialized;
    public final JsonMessage info = new JsonMessage();

    public boolean getModuleInitialized() {
        return moduleInitialized;
    }

    public JsonMessage getInfo() {
        return info;
    }
}

// Stand-in for the AdColony SDK's controller message router (androidx/activity/f_2): the bridge-message
// listeners by type (app.settings.AppRuntime's registry) and the removal of a module from the
// controller (app/bridge/Ac2Controller's modules and module registry).
package app.bridge;

import java.util.List;
import java.util.Map;

import app.settings.AppRuntime;

public class MessageRouter {
    public final Map<String, List<MessageListener>> listenersByType = AppRuntime.listeners();

    public void unregisterModule(int moduleId) {
        Ac2Controller controller = AppRuntime.getConfig();
        controller.modules.remove(moduleId);
        controller.getModuleRegistry().release(moduleId);
    }
}

// Stand-in for the AdColony SDK's controller (app/bridge/DispatchTask): heartbeat settings, event
// listeners, module WebViews, the ad store and module registry, the device info, the file config,
// the reward registry and the logger. AdColony is never configured here, so nothing fills them.
package app.bridge;

import android.content.Context;

import androidx.appcompat.widget.g4_2;

import java.util.HashMap;
import java.util.Map;

public class Ac2Controller {
    public final Heartbeat heartbeat = new Heartbeat();
    public long heartbeatIntervalMs = 30000L;
    public boolean paused;
    public boolean disabled;
    public final Map<String, EventListener> listeners = new HashMap<>();
    public final Map<Integer, AdWebView2> modules = new HashMap<>();
    public ExportService rewardRegistry = new app.mediation.RewardRegistry();
    private final ModuleRegistry moduleRegistry = new ModuleRegistry();
    private final DeviceInfo info = new DeviceInfo();
    private final FileConfig fileConfig = new FileConfig();
    private final DeferredLogger logger = new DeferredLogger();
    private final Object display = new Object();

    public static class Heartbeat {
        public boolean enabled;
    }

    /** The device info the controller sends (data). */
    public static class DeviceInfo {
        public final JsonMessage data = new JsonMessage();
    }

    public void resetHeartbeat() {
        heartbeat.enabled = false;
    }

    public DeferredLogger getLogger() {
        return logger;
    }

    /** The runtime's ad store. */
    public g4_2 getAdManager() {
        return app.settings.TypeUtils.instance().adStore();
    }

    public ModuleRegistry getModuleRegistry() {
        return moduleRegistry;
    }

    public Object getDisplay() {
        return display;
    }

    public DeviceInfo getInfo() {
        return info;
    }

    public FileConfig getFileConfig() {
        return fileConfig;
    }

    public void disable() {
        disabled = true;
    }
}

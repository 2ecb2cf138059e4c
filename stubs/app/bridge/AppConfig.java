// Stand-in for the AdColony SDK's controller (app/libinfo/DeferredAction checks its downloaded
// script): the expected SHA-1, its launch flags, the ad store and the launch steps. No controller
// is downloaded here: a retry only counts. For androidx/activity/f_2 also the ready flag it waits on,
// the ids of the modules in use, the message router, the ad-view registry (the ad store) and the
// heartbeat timeout (ms).
package app.bridge;

import androidx.appcompat.widget.g4_2;

import app.settings.TypeUtils;

import java.util.HashSet;
import java.util.Set;

public class AppConfig {
    public String controllerSha1 = "";
    public boolean started;
    public boolean initialized;
    public boolean launched;
    public int pendingCount;
    public int retries;
    public g4_2 adStore = TypeUtils.instance().adStore();
    public final ReadySignal readySignal = new ReadySignal();
    public final Set<Integer> moduleIds = new HashSet<>();
    public final MessageRouter messageRouter = new MessageRouter();
    public long heartbeatSettings = 30000L;

    public MessageRouter getMessageRouter() {
        return messageRouter;
    }

    public g4_2 getAdViewRegistry() {
        return adStore;
    }

    public void completeLaunch() {
        launched = true;
    }

    public void retryDownload() {
        retries++;
    }
}

// Stand-in for the AdColony SDK's controller (app/libinfo/DeferredAction checks its downloaded
// script): the expected SHA-1, its launch flags, the ad store and the launch steps. No controller
// is downloaded here: a retry only counts.
package app.bridge;

import androidx.appcompat.widget.g4_2;

import app.settings.TypeUtils;

public class AppConfig {
    public String controllerSha1 = "";
    public boolean started;
    public boolean initialized;
    public boolean launched;
    public int pendingCount;
    public int retries;
    public g4_2 adStore = TypeUtils.instance().adStore();

    public void completeLaunch() {
        launched = true;
    }

    public void retryDownload() {
        retries++;
    }
}

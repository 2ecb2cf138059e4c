// Stand-in for two AdColony SDK listener roles app/libinfo/DeferredAction takes: a downloaded
// controller to check, and the restore step run once a page has loaded.
package app.bridge;

import java.util.Map;

public interface MessageHandler {
    void verifyAndRetry(MessageSource source, BridgeMessage message, Map headers);

    void restoreAds();
}

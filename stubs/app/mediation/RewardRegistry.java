// Stand-in for the AdColony mediation adapter's rewarded-ad registry (app/bridge/DispatchTask): the
// entries by zone id. Ads never fill here, so it stays empty.
package app.mediation;

import java.util.HashMap;
import java.util.Map;

public class RewardRegistry implements app.bridge.ExportService {
    public static final Map<String, RewardEntry> ENTRIES = new HashMap<>();

    public static RewardEntry findEntry(String zoneId) {
        synchronized (ENTRIES) {
            return ENTRIES.get(zoneId);
        }
    }
}

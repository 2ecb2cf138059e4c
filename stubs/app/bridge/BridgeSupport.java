// Stand-in for the AdColony SDK's static helpers (androidx/activity/f_2): its worker executor
// (app/bridge/BridgeUtils's) and the zones by id, one made when first asked for.
package app.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class BridgeSupport {
    public static final ExecutorService executor = BridgeUtils.executor;
    private static final Map<String, Zone> ZONES = new ConcurrentHashMap<>();

    private BridgeSupport() {}

    public static Zone lookupZone(String zoneId) {
        return ZONES.computeIfAbsent(zoneId == null ? "" : zoneId, Zone::new);
    }

    /** AdColonyZone: an ad zone, by id. */
    public static final class Zone {
        public final String id;

        public Zone(String id) {
            this.id = id;
        }
    }
}

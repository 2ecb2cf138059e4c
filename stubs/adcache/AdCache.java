// Stand-in for an ad SDK's cache of loaded ads (minified; app/bridge2/TaggedHolder fills it), by
// request key.
package adcache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCache {
    public final Map<String, Object> ads = new ConcurrentHashMap<>();
}

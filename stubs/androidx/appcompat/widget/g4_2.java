// Stand-in for Firebase's ComponentContainer under the minified name app/libinfo/PlatformInfoComponent
// gives it: the instances registered by type. Under the same name app/libinfo/DeferredAction reads
// the AdColony SDK's ad store (c: ads by id, f: destroyable views by id, b: containers by session for
// app/bridge/DispatchTask) and a seven-field holder.
package androidx.appcompat.widget;

import java.util.HashMap;
import java.util.Map;

public class g4_2 {
    public final Map<Class<?>, Object> instances = new HashMap<>();
    public Object a, b, c, d, e, f, g;

    public Object a(Class<?> type) {
        return instances.get(type);
    }

    /** Logs a message of type sent with an id nothing holds (app/bridge/DispatchTask, ViewActionHandler). */
    public static void l(String type, String id) {
        a1.j1_2.x("Message '" + type + "' sent with invalid id: " + id, 0, 0, true);
    }

    /** Removes a container from the ad store's containers (b) and its listeners from the runtime. */
    public void j(app.bridge.AdContainer container) {
        if (b instanceof Map) ((Map<?, ?>) b).remove(container.adSessionId);
        container.removeAllViews();
    }
}

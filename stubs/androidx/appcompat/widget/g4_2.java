// Stand-in for Firebase's ComponentContainer under the minified name app/libinfo/PlatformInfoComponent
// gives it: the instances registered by type. Under the same name app/libinfo/DeferredAction reads
// the AdColony SDK's ad store (c: ads by id, f: destroyable views by id) and a seven-field holder.
package androidx.appcompat.widget;

import java.util.HashMap;
import java.util.Map;

public class g4_2 {
    public final Map<Class<?>, Object> instances = new HashMap<>();
    public Object a, b, c, d, e, f, g;

    public Object a(Class<?> type) {
        return instances.get(type);
    }
}

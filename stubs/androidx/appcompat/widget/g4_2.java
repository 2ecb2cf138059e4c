// Stand-in for Firebase's ComponentContainer under the minified name app/libinfo/PlatformInfoComponent
// gives it: the instances registered by type.
package androidx.appcompat.widget;

import java.util.HashMap;
import java.util.Map;

public class g4_2 {
    public final Map<Class<?>, Object> instances = new HashMap<>();

    public Object a(Class<?> type) {
        return instances.get(type);
    }
}

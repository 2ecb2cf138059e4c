// Stand-in for kotlinx-coroutines' DebugStrings (hexAddress) as the copied dispatch/AbstractDispatcher
// calls it under its minified name; hands on to the served one.
package dispatch;

import kotlinx.coroutines.DebugStringsKt;

public final class DebugStrings {
    private DebugStrings() {}

    public static String hexAddress(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }
}

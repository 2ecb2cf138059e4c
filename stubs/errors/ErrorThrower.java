// Stand-in for the AdColony SDK's log helper under the name app/bridge/DbReadTask gives it; hands on
// to the runtime's logger.
package errors;

import app.settings.TypeUtils;

public final class ErrorThrower {
    private ErrorThrower() {}

    public static void throwError(String message, int type, int level, boolean report) {
        TypeUtils.instance().logger().log(message, type, level, report);
    }
}

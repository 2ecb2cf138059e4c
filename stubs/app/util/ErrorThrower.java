// Stand-in for the AdColony SDK's log helper under the name app/libinfo/DeferredAction gives it:
// a kind-19 message holding the text, and the log call that hands on to the runtime's logger.
package app.util;

import app.libinfo.DeferredAction;
import app.settings.TypeUtils;

public final class ErrorThrower {
    private ErrorThrower() {}

    public static DeferredAction newMessage(int kind, String text) {
        DeferredAction message = new DeferredAction(kind);
        message.appendText(text);
        return message;
    }

    public static void log(String message, int type, int level, boolean report) {
        TypeUtils.instance().logger().log(message, type, level, report);
    }
}

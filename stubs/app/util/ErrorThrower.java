// Stand-in for the AdColony SDK's log helpers under the name app/libinfo/DeferredAction,
// app/bridge/DispatchTask and ViewActionHandler give them: kind-19 messages and builders holding the
// text, the log call that hands on to the runtime's logger, and a path join.
package app.util;

import app.libinfo.DeferredAction;
import app.settings.TypeUtils;

import java.io.File;

public final class ErrorThrower {
    private ErrorThrower() {}

    public static DeferredAction newMessage(int kind, String text) {
        DeferredAction message = new DeferredAction(kind);
        message.appendText(text);
        return message;
    }

    public static DeferredAction createMessage(int kind, String first, String second) {
        DeferredAction message = newMessage(kind, first);
        message.appendText(second);
        return message;
    }

    public static app.actions.DeferredAction newBuilder(int kind, String text) {
        app.actions.DeferredAction builder = new app.actions.DeferredAction(null, kind);
        builder.append(text);
        return builder;
    }

    public static void log(String message, int type, int level, boolean report) {
        TypeUtils.instance().logger().log(message, type, level, report);
    }

    public static String joinPath(String folder, String name) {
        return new File(folder, name).getPath();
    }
}

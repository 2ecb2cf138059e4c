// Stand-in for the AdColony SDK's log helpers under the name app/bridge/DispatchTask and
// ViewActionHandler (and app/libinfo/DeferredAction) give them: message builders, the log call (a1.j1_2's) and a path join.
package app.util;

import java.io.File;

public final class ErrorThrower {
    private ErrorThrower() {}

    public static void log(String message, int type, int level, boolean report) {
        a1.j1_2.x(message, type, level, report);
    }

    public static String joinPath(String folder, String name) {
        return new File(folder, name).getPath();
    }

    public static app.libinfo.DeferredAction createMessage(int kind, String first, String second) {
        app.libinfo.DeferredAction message = new app.libinfo.DeferredAction(kind);
        message.appendText(first);
        message.appendText(second);
        return message;
    }

    public static app.libinfo.DeferredAction newMessage(int kind, String text) {
        app.libinfo.DeferredAction message = new app.libinfo.DeferredAction(kind);
        message.appendText(text);
        return message;
    }

    public static app.actions.DeferredAction newBuilder(int kind, String text) {
        app.actions.DeferredAction builder = new app.actions.DeferredAction(null, kind);
        builder.append(text);
        return builder;
    }
}

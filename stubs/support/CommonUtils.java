// Stand-in for helpers androidx/activity/f_2 calls under this name: a null check, and the AdColony
// SDK's kind-19 log message (its text in builder) and log call (a1.j1_2's).
package support;

import java.util.Objects;

public final class CommonUtils {
    private CommonUtils() {}

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static Message newMessage(int kind, String text) {
        return new Message(kind, new StringBuilder(text));
    }

    public static void log(String message, int type, int level, boolean report) {
        a1.j1_2.x(message, type, level, report);
    }

    public static final class Message {
        public final int kind;
        public final Object builder;

        public Message(int kind, StringBuilder builder) {
            this.kind = kind;
            this.builder = builder;
        }
    }
}

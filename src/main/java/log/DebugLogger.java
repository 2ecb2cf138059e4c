/*
 * Process-wide logger reached through a lazily created singleton. It holds a shared LogSink, which
 * is created on first use under the LogSink class lock. Each log method formats its message in the
 * English locale only while enabled is true, and enabled is false by default.
 */
package log;

import java.util.Locale;

public final class DebugLogger {

    public static volatile DebugLogger instance = null;

    public boolean enabled = false;
    public final LogSink sink;

    public DebugLogger() {
        LogSink created;
        synchronized (LogSink.class) {
            if (LogSink.instance == null) {
                LogSink.instance = new LogSink(0);
            }
            created = LogSink.instance;
        }
        sink = created;
    }

    public static DebugLogger getInstance() {
        if (instance == null) {
            synchronized(DebugLogger.class) {
                if (instance == null) {
                    instance = new DebugLogger();
                }
            }
        }

        return instance;
    }

    public void flush() {
        // Nothing is written out.
    }

    public void logDebug(String message, Object... args) {
        // When enabled, a format string that does not match its arguments makes String.format
        // throw here. When disabled, the arguments are never inspected.
        if (enabled) {
            // The message is formatted but not passed on.
            String.format(Locale.ENGLISH, message, args);
        }
    }

    public void logVerbose(String message, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, message, args);
        }
    }

    public void logInfo(String message, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, message, args);
        }
    }

    public void clear() {
        // Nothing is written out.
    }

    public void logError(String message, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, message, args);
        }
    }
}

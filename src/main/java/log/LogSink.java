/*
 * kind is fixed at construction. instance is a mutable static field that stays null until
 * something assigns it.
 */
package log;

/**
 * The one destination that every DebugLogger shares; DebugLogger creates it on first use.
 */
public final class LogSink {
    public static LogSink instance;
    public final int kind;

    public LogSink(int kind) {
        this.kind = kind;
    }
}

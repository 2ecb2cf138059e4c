package app.bootstrap;

import java.util.logging.Level;

import app.tasks2.Task2;
import app.tasks2.c_2;
import app.tasks2.f_2;

/**
 * Stand-in for OkHttp's TaskLogger functions (minified c0_2) that the copied app/tasks2/TaskWorker
 * calls: logging a task's progress (p) and formatting a duration in nanoseconds (H); also Compose's
 * Updater.set (Y) and invalidApplier (O), as com/bumptech/glide/ModuleKey.kt calls them.
 */
public final class c0_2 {
    private c0_2() {
    }

    public static void p(Task2 task, c_2 queue, String message) {
        f_2.i.log(Level.FINE, task.name + " " + message);
    }

    /**
     * This truncates and pads nothing, so 1_999_999 gives "1 ms"; OkHttp's formatDuration rounds
     * to the nearest unit and pads to six characters.
     */
    public static String H(long nanos) {
        if (nanos < 1_000_000L) return (nanos / 1_000L) + " µs";
        if (nanos < 1_000_000_000L) return (nanos / 1_000_000L) + " ms";
        return (nanos / 1_000_000_000L) + " s";
    }

    /** Compose's Updater.set(value, block): applies block to the node when inserting or when value changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Y(androidx.compose.runtime.Composer composer, Object value, kotlin.jvm.functions.Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Compose's invalidApplier(): the applier is not of the expected type. */
    public static void O() {
        throw new IllegalStateException("Invalid applier");
    }
}

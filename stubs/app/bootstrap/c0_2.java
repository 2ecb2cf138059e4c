package app.bootstrap;

import java.util.logging.Level;

import app.tasks2.Task2;
import app.tasks2.c_2;
import app.tasks2.f_2;

/**
 * Stand-in for OkHttp's TaskLogger functions (minified c0_2) that the copied app/tasks2/TaskWorker
 * calls: logging a task's progress (p) and formatting a duration in nanoseconds (H).
 */
public final class c0_2 {
    private c0_2() {
    }

    public static void p(Task2 task, c_2 queue, String message) {
        f_2.i.log(Level.FINE, task.name + " " + message);
    }

    public static String H(long nanos) {
        if (nanos < 1_000_000L) return (nanos / 1_000L) + " µs";
        if (nanos < 1_000_000_000L) return (nanos / 1_000_000L) + " ms";
        return (nanos / 1_000_000_000L) + " s";
    }
}

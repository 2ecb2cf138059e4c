package app.tasks2;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * Stand-in for OkHttp's TaskRunner (minified f_2) as the copied app/tasks2/TaskWorker drives it:
 * its executor (field a), its logger (i), handing out the next task (c) and running one (a).
 * Tasks are taken in the order queued; one whose runOnce returns a delay of 0 or more is
 * queued again.
 */
public final class f_2 {
    public static final Logger i = Logger.getLogger(f_2.class.getName());
    public final TaskExecutor a;
    private final ArrayDeque<Task2> ready = new ArrayDeque<>();

    public f_2(TaskExecutor executor) {
        this.a = executor;
    }

    public Task2 c() {
        // Returns the head at once, ignoring nextExecuteNanos; OkHttp's runner waits until a task
        // is due.
        return ready.poll();
    }

    public static void a(f_2 runner, Task2 task) {
        long delayNanos = task.runOnce();
        if (delayNanos >= 0L) {
            synchronized (runner) {
                task.nextExecuteNanos = System.nanoTime() + delayNanos;
                runner.ready.add(task);
            }
        }
    }
}

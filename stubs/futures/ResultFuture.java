// Stand-in for androidx.work's SettableFuture (WorkManager isn't served here; androidx/activity/f_2):
// a future set once (h), or from another future (k), that runs its listeners on their executors
// when it is set.
package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ResultFuture {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;

    /** Sets the value; false when it was already set. */
    public boolean h(Object result) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) return false;
            done = true;
            value = result;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) listener.run();
        return true;
    }

    /** Sets this future from other's value once other is set. */
    public void k(ResultFuture other) {
        other.addListener(() -> h(other.get()), Runnable::run);
    }

    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    public synchronized boolean isDone() {
        return done;
    }

    /** The value once set, else null. */
    public synchronized Object get() {
        // Never blocks, unlike SettableFuture, whose get waits for the value and throws on failure
        // or cancellation.
        return value;
    }
}

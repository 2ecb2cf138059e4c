// Stand-in for the minified multi-kind task that app/ui/lambda/MultiLambda's kind 10 hands to the
// Facebook SDK executor (kind 16, with a value and the captured list): running it hands the value to
// each callback in the list (a one-argument function gets the value, a Runnable is run); other
// elements are skipped.
package androidx.appcompat.app;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object value;
    public final List<?> callbacks;

    public TaskRunnable(int kind, Object value, List<?> callbacks) {
        this.kind = kind;
        this.value = value;
        this.callbacks = callbacks;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        for (Object callback : callbacks) {
            if (callback instanceof Function1) {
                ((Function1<Object, ?>) callback).invoke(value);
            } else if (callback instanceof Runnable) {
                ((Runnable) callback).run();
            }
        }
    }
}

// Stand-in for kotlinx-coroutines' REMOVE_FUTURE_ON_CANCEL (internal, gone from the served 1.9) as
// the copied dispatch/ExecutorDispatcher reads it: ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy,
// or null where it can't be found.
package internal;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ConcurrentUtils {
    private ConcurrentUtils() {}

    public static final Method removeFutureOnCancel = find();

    private static Method find() {
        try {
            return ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable e) {
            return null;
        }
    }
}

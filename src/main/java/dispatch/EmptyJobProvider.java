package dispatch;

import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

/**
 * Scope singleton whose context is always empty, so it carries no job.
 */
public final class EmptyJobProvider implements CoroutineScope {
    public static final EmptyJobProvider INSTANCE = new EmptyJobProvider();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}

package dispatch;

import coroutines.CoroutineContext;
import coroutines.CoroutineContextElement;

public interface CoroutineExceptionHandler extends CoroutineContextElement {
    /**
     * Receives the exception together with a coroutine context.
     */
    void handleException(CoroutineContext context, Throwable exception);
}

/*
 * Context element that receives exceptions together with the context they arose in.
 */
package dispatch;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler extends CoroutineContext.Element {
    void handleException(CoroutineContext context, Throwable exception);
}

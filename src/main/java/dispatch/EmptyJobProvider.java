/*
 * A CoroutineScope singleton whose context is always EmptyCoroutineContext, so it adds no job or
 * dispatcher to what is launched in it.
 */
package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyJobProvider implements CoroutineScope {
    public static final EmptyJobProvider INSTANCE = new EmptyJobProvider();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}

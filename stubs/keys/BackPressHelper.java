// Stand-in for the minified holder of Kotlin stdlib's ContinuationInterceptor.Key as the copied
// dispatch/AbstractDispatcher reads it.
package keys;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class BackPressHelper {
    private BackPressHelper() {}

    public static final CoroutineContext.Key continuationInterceptorKey = ContinuationInterceptor.Key;
}

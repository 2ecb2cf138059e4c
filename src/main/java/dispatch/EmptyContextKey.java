/*
 * A context key with no state; INSTANCE is its shared value.
 */
package dispatch;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContextKey implements CoroutineContext.Key {
    public static final EmptyContextKey INSTANCE = new EmptyContextKey();
}

// Stand-in for Kotlin stdlib's AbstractCoroutineContextKey (a polymorphic context key) as the copied
// dispatch/AbstractDispatcher reads it: the stdlib class keeps safeCast and topmostKey private.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class AbstractCoroutineContextKey implements CoroutineContext.Key {
    /** Gives the element as this key's type, or null when it isn't one. */
    public final Function1 safeCast;
    /** The base key at the top of the chain of polymorphic keys. */
    public final CoroutineContext.Key topmostKey;

    protected AbstractCoroutineContextKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        this.safeCast = safeCast;
        this.topmostKey = baseKey instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey) baseKey).topmostKey : baseKey;
    }
}

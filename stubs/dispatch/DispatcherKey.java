// Stand-in for kotlinx-coroutines' CoroutineDispatcher.Key (a merged key class, kind 0) as the copied
// dispatch/AbstractDispatcher makes it: the polymorphic key under ContinuationInterceptor.Key that
// finds a dispatcher.
package dispatch;

import coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.ContinuationInterceptor;

public final class DispatcherKey extends AbstractCoroutineContextKey {
    public final int kind;

    public DispatcherKey(int kind) {
        super(ContinuationInterceptor.Key, element -> element instanceof AbstractDispatcher ? element : null);
        this.kind = kind;
    }
}

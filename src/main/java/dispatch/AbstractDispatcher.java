/*
 * Base for coroutine dispatchers that serve as a context's continuation interceptor. It registers
 * under BackPressHelper.continuationInterceptorKey and answers get and minusKey both for that key
 * and for AbstractCoroutineContextKey instances tied to its own key. interceptContinuation wraps
 * continuations in InterceptedContinuation. Subclasses supply dispatch, which the default
 * dispatchYield reuses.
 */
package dispatch;

import checks.BooleanUtils;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import internal.LimitedDispatcher;
import keys.BackPressHelper;
import runtime.Intrinsics;

public abstract class AbstractDispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {

    public static final DispatcherKey key = new DispatcherKey(0);

    public AbstractDispatcher() {
        super(BackPressHelper.continuationInterceptorKey);
    }

    /**
     * An abstract key matches when it is this element's key or its topmostKey is. safeCast then
     * decides, and a null or non-Element result means no match. Any other key matches only the
     * interceptor key, by identity.
     */
    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey abstractKey = (AbstractCoroutineContextKey) key;
            CoroutineContext.Key ownKey = getKey();
            Intrinsics.checkNotNullParameter(ownKey, "key");
            if (ownKey != abstractKey && abstractKey.topmostKey != ownKey) {
                return null;
            }
            CoroutineContext.Element coroutineContextElement = (CoroutineContext.Element) abstractKey.safeCast.invoke(this);
            if (coroutineContextElement instanceof CoroutineContext.Element) {
                return coroutineContextElement;
            }
            return null;
        }
        if (BackPressHelper.continuationInterceptorKey != key) {
            return null;
        }
        return this;
    }

    /**
     * Mirrors get. Removing a matching abstract key whose safeCast accepts this leaves the empty
     * context, and so does removing the interceptor key; any other key leaves this dispatcher in
     * place.
     */
    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        boolean isAbstractKey = key instanceof AbstractCoroutineContextKey;
        CoroutineContext element = EmptyCoroutineContext.INSTANCE;
        if (isAbstractKey) {
            AbstractCoroutineContextKey abstractKey = (AbstractCoroutineContextKey) key;
            CoroutineContext.Key ownKey = getKey();
            Intrinsics.checkNotNullParameter(ownKey, "key");
            if (ownKey == abstractKey || abstractKey.topmostKey == ownKey) {
                return (CoroutineContext.Element) abstractKey.safeCast.invoke(this) != null ? element : this;
            }
        }
        else if (BackPressHelper.continuationInterceptorKey == key) {
            return element;
        }
        return this;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    /** The continuation resumes through this dispatcher (the copy lacked these two members). */
    @Override
    public Continuation interceptContinuation(Continuation continuation) {
        return new InterceptedContinuation(this, continuation);
    }

    @Override
    public void releaseInterceptedContinuation(Continuation continuation) {}

    public void dispatchYield(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }

    /**
     * Only UnconfinedDispatcher instances report that no dispatch is needed.
     */
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !(this instanceof UnconfinedDispatcher);
    }

    /**
     * The count is passed to BooleanUtils.checkParallelism before a LimitedDispatcher wraps this
     * dispatcher.
     */
    public AbstractDispatcher limitedParallelism(int parallelism) {
        BooleanUtils.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    /**
     * Prints the simple class name, '@' and DebugStrings.hexAddress of this.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }
}

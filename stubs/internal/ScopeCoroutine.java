package internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx-coroutines' ScopeCoroutine as the copied dispatch/CancellableResumeHandler
 * extends it (continuation first, a handleCancellation to override, cancelImpl to call): the
 * served ScopeCoroutine, whose childCancelled asks handleCancellation whether a child's
 * cancellation cause is taken.
 */
public abstract class ScopeCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine<Object> {
    public ScopeCoroutine(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }

    public abstract boolean handleCancellation(Throwable cause);

    @Override
    public boolean childCancelled(Throwable cause) {
        return handleCancellation(cause);
    }

    public final boolean cancelImpl(Throwable cause) {
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}

/*
 * A ScopeCoroutine whose response to cancellation depends on a mode fixed at construction.
 */
package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;
import internal.ScopeCoroutine;

public final class CancellableResumeHandler extends ScopeCoroutine {

    public final int mode;

    public CancellableResumeHandler(CoroutineContext context, Continuation continuation, int mode) {
        super(continuation, context);
        this.mode = mode;
    }

    // Mode 0 never reacts to a cancelled child.
    @Override
    public final boolean handleCancellation(Throwable cause) {
        switch (this.mode) {
            case 0:
                return false;
            // In any mode but 0, a ChildCancelledException counts as handled without cancelling;
            // other causes go to cancelImpl, and its answer is returned.
            default:
                return cause instanceof ChildCancelledException ? true : cancelImpl(cause);
        }
    }
}

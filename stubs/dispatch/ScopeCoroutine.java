// Stand-in for kotlinx-coroutines' ScopeCoroutine as app/factory/LazyFactory.runUndispatched
// completes it: the served ScopeCoroutine, whose internal makeCompletingOnce is called under its JVM
// name; a failure goes in and comes out as the stand-in coroutines.CompletedExceptionally.
package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ScopeCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine<Object> {
    public ScopeCoroutine(CoroutineContext context, Continuation<Object> continuation) {
        super(context, continuation);
    }

    public Object makeCompletingOnce(Object proposedUpdate) {
        if (proposedUpdate instanceof coroutines.CompletedExceptionally) {
            coroutines.CompletedExceptionally failed = (coroutines.CompletedExceptionally) proposedUpdate;
            proposedUpdate = new kotlinx.coroutines.CompletedExceptionally(failed.cause, failed.getHandled());
        }
        Object state = makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            return new coroutines.CompletedExceptionally(false, ((kotlinx.coroutines.CompletedExceptionally) state).cause);
        }
        return state;
    }
}

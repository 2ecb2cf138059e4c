// Stand-in for kotlinx-coroutines' Dispatchers.Unconfined (internal Unconfined object) as the copied
// dispatch/AbstractDispatcher names it: never needs dispatching; dispatch only marks a yield.
package dispatch;

import coroutines.YieldContext;
import kotlin.coroutines.CoroutineContext;

public final class UnconfinedDispatcher extends AbstractDispatcher {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    private UnconfinedDispatcher() {}

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        YieldContext yieldContext = (YieldContext) context.get(YieldContext.Key);
        if (yieldContext != null) {
            yieldContext.dispatcherWasUnconfined = true;
            return;
        }
        throw new UnsupportedOperationException("Dispatchers.Unconfined.dispatch function can only be used by the yield function. "
                + "If you wrap Unconfined dispatcher in your code, make sure you properly delegate isDispatchNeeded and dispatch calls.");
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}

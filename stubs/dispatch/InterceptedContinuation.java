// Stand-in for kotlinx-coroutines' DispatchedContinuation as the tree's own dispatchers (subclasses
// of the copied dispatch/AbstractDispatcher, which has no interceptContinuation) hand it out: a
// resumption goes through the dispatcher where it needs dispatching, else runs in place.
package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class InterceptedContinuation implements Continuation {
    public final AbstractDispatcher dispatcher;
    public final Continuation continuation;

    public InterceptedContinuation(AbstractDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = continuation.getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            // Resumes straight on this stack; kotlinx's DispatchedContinuation queues an
            // undispatched resume on a thread-local event loop instead.
            continuation.resumeWith(result);
        }
    }
}

package app.epoxy.dispatch;

/**
 * Holds the locals of a suspended PagingModelCache.submit call so the call can resume; state and
 * result carry its progress between suspensions.
 */
public final class ResumableCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PagingModelCache source;
    public PagingModelCache parent;
    public Object result;
    public int state;

    public ResumableCall(final PagingModelCache source, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sign bit marks the call as resumed so the suspend function continues from its saved state.
        this.state |= Integer.MIN_VALUE;
        return this.source.submit(null, this);
    }
}

// Stand-in for kotlinx-coroutines' ResumeUndispatchedRunnable (a merged class, kind 0) as the copied
// dispatch/ExecutorDispatcher schedules it: resumes the continuation with Unit. kotlinx resumes
// undispatched only when its own DispatchedContinuation runs on that dispatcher, which a copied
// dispatcher never is, so this is the continuation's plain resume.
package dispatch;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumeUndispatchedRunnable implements Runnable {
    public final int kind;
    public final AbstractDispatcher dispatcher;
    public final CancellableContinuationImpl continuation;

    public ResumeUndispatchedRunnable(int kind, AbstractDispatcher dispatcher, CancellableContinuationImpl continuation) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        continuation.resumeWith(Unit.INSTANCE);
    }
}

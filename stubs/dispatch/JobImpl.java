package dispatch;

import kotlinx.coroutines.Job;

/**
 * Stand-in for kotlinx-coroutines' JobImpl as the copied dispatch/NonCancellableHandler extends it
 * (with a handleCancellation to override): the served JobImpl, whose childCancelled asks
 * handleCancellation whether a child's cancellation cause cancels this job.
 */
public abstract class JobImpl extends kotlinx.coroutines.JobImpl {
    protected JobImpl(Job parent) {
        super(parent);
    }

    public abstract boolean handleCancellation(Throwable cause);

    /**
     * This replaces JobSupport's childCancelled, which cancels the job on a non-cancellation
     * cause; here only handleCancellation decides.
     */
    @Override
    public boolean childCancelled(Throwable cause) {
        return handleCancellation(cause);
    }
}

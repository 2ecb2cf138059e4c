/*
 * Continuation object for a suspending call on RecentProjectViewModel. When resumed, it keeps the
 * delivered result, flags resumeState, and calls deleteCachedThumbnails again, passing itself as
 * the continuation.
 */
package ixvelio.app.valvotec.screen.home.project;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectLoadContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public RecentProjectViewModel viewModel;
    public ArrayList results;
    public final RecentProjectViewModel this_RecentProjectViewModel;

    public ProjectLoadContinuation(RecentProjectViewModel recentProjectViewModel, Continuation continuation) {
        super(continuation);
        this.this_RecentProjectViewModel = recentProjectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so the lower 31 bits of the state
        // are left as they were.
        this.resumeState |= Integer.MIN_VALUE;
        return this.this_RecentProjectViewModel.deleteCachedThumbnails(null, this);
    }
}

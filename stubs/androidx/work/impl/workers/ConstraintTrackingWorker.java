// Stand-in for WorkManager's ConstraintTrackingWorker (WorkManager isn't served here;
// androidx/activity/f_2 runs its start): the worker that starts a delegate worker once its
// constraints are met. Its members under their minified names: the lock (b), whether the constraints
// became unmet (c), its result (d), the delegate (e) and the log tag's id (f).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;

import futures.ResultFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public static int f;
    public final Object b = new Object();
    public volatile boolean c;
    public final ResultFuture d = new ResultFuture();
    public ListenableWorker e;

    public ConstraintTrackingWorker(Context appContext, Parameters parameters) {
        super(appContext, parameters);
    }

    /** Runs androidx/activity/f_2's kind 12 on the background executor; d is set with the result. */
    @Override
    public ResultFuture startWork() {
        getBackgroundExecutor().execute(new androidx.activity.f_2(this, 12));
        return d;
    }
}

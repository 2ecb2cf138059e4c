// Stand-in for WorkManager's ListenableWorker.Result.Failure under its minified name
// (androidx/activity/f_2): the work failed.
package androidx.work;

public final class q_2 {
    @Override
    public String toString() {
        return "Failure";
    }
}

// Stand-in for WorkManager's ListenableWorker.Result.Retry under its minified name
// (androidx/activity/f_2): the work is to be run again later.
package androidx.work;

public final class r_2 {
    @Override
    public String toString() {
        return "Retry";
    }
}

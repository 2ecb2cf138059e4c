// Stand-in for gRPC's Metadata marshaller type under the minified name app/bootstrap/HeaderUtils
// gives it (only named there). Under the same name androidx/activity/f_2 calls WorkManager's Logger:
// the process's logger (n()) and its debug (k) and info/error (i) calls, whose messages the compiled
// form drops; only the throwables are left to log.
package androidx.work;

import android.util.Log;

public class u_2 {
    private static final u_2 LOGGER = new u_2();

    public static u_2 n() {
        return LOGGER;
    }

    public void k(Throwable... throwables) {
        for (Throwable t : throwables) Log.d("WorkManager", "", t);
    }

    public void i(Throwable... throwables) {
        for (Throwable t : throwables) Log.e("WorkManager", "", t);
    }
}

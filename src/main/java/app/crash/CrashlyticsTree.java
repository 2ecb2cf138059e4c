/*
 * Forwards error log calls to Firebase Crashlytics. When an error-priority call carries a
 * throwable, a non-empty message is queued as a log line, and then the throwable is queued as a
 * recorded exception, both on the controller's worker. Calls at any other priority, or without a
 * throwable, do nothing.
 */
package app.crash;

import f5.h_2;

import pb.e_2;

import tb.j_2;
import tb.k_2;
import tb.l_2;
import tb.o_2;

import vo.b_2;

import yc.g_2;

/**
 * Log tree that records error-level messages and their exceptions in Firebase Crashlytics.
 */
public final class CrashlyticsTree extends b_2 {
    @Override
    public final void h(Throwable t, int priority, String tag, String message) {
        g_2.i(message, "message");
        // Only priority 6 with a non-null throwable gets through; the checks against 2 and 3 are
        // already implied by priority == 6.
        if (priority != 2 && priority != 3 && t != null && priority == 6) {
            // An empty message is not logged, but the exception below is still recorded.
            if (message.length() > 0) {
                e_2 crashlytics = (e_2) fb.g_2.c().b(e_2.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                o_2 core = crashlytics.a;
                long elapsed = System.currentTimeMillis() - core.d;
                l_2 controller = core.g;
                j_2 logTask = new j_2(controller, elapsed, message);
                // This task is queued before the exception task on the same worker, so the message
                // is submitted first.
                controller.e.n(logTask);
            }
            e_2 crashlytics = (e_2) fb.g_2.c().b(e_2.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            l_2 controller = crashlytics.a.g;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            k_2 exceptionTask = new k_2(controller, currentTimeMillis, t, thread);
            h_2 worker = controller.e;
            worker.n(new u8.b_2(1, worker, exceptionTask));
        }
    }
}

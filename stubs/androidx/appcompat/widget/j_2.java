package androidx.appcompat.widget;

import android.os.StrictMode;

import app.glide.executor.NamedThreadFactory;

/**
 * Stand-in for the minified Runnable j_2 that the first commit names with a kind and two
 * operands. Kind 29 (gl/filter/ValvoTecController) hands the renderer its filter. Kind 20,
 * the one app/glide/executor/NamedThreadFactory uses (other kinds are to be added), runs the
 * runnable on Glide's thread, network access forbidden when the factory asks for it, and hands
 * what it throws to the factory's ErrorListener. Kind 11 (androidx/activity/f_2) is WorkManager's
 * ConstraintTrackingWorker told that its delegate's future is done: a retry when the constraints
 * became unmet meanwhile, else the delegate's result.
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public j_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20: {
                NamedThreadFactory factory = (NamedThreadFactory) first;
                if (factory.daemon) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) second).run();
                } catch (Throwable t) {
                    factory.handler.onError(t);
                }
                break;
            }
            case 11: {
                androidx.work.impl.workers.ConstraintTrackingWorker worker = (androidx.work.impl.workers.ConstraintTrackingWorker) first;
                synchronized (worker.b) {
                    if (worker.c) {
                        worker.d.h(new androidx.work.r_2());
                    } else {
                        worker.d.k((futures.ResultFuture) second);
                    }
                }
                break;
            }
            case 29:
                ((gl.filter.FilterRenderer) first).filter = (filters.FilterNode) second;
                break;
            default:
                throw new UnsupportedOperationException("j_2 kind " + kind + " is not written yet");
        }
    }
}

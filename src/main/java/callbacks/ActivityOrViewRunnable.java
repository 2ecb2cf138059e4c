/*
 * Defers one of two static e0_2.a overloads until run, using the session, target, time, flag and
 * info captured at construction. The kind picks the overload by choosing how target is cast: 0
 * casts it to Activity, and any other value casts it to View.
 */
package callbacks;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.d0_2;
import com.inmobi.media.e0_2;

public final class ActivityOrViewRunnable implements Runnable {
    public final int kind;
    public final e0_2 session;
    /**
     * Typed as KeyEvent.Callback because Activity and View both implement it, so one field can
     * hold either; a target that does not match the kind's cast throws ClassCastException in run.
     */
    public final KeyEvent.Callback target;
    public final long time;
    public final boolean flag;
    public final d0_2 info;

    public ActivityOrViewRunnable(e0_2 session, KeyEvent.Callback target, long time, boolean flag, d0_2 info, int kind) {
        this.kind = kind;
        this.session = session;
        this.target = target;
        this.time = time;
        this.flag = flag;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                e0_2.a(this.session, (Activity) this.target, this.time, this.flag, this.info);
                return;
            default:
                e0_2.a(this.session, (View) this.target, this.time, this.flag, this.info);
                return;
        }
    }
}

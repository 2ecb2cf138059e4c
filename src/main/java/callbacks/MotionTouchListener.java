/*
 * Touch listener bound to an o3_2. It forwards each view and MotionEvent to o3_2.d, a, c or b for
 * kinds 0, 1, 2 and anything else, and returns that method's boolean. Under View.OnTouchListener,
 * true consumes the event and false lets the view handle it.
 */
package callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.o3_2;

public final class MotionTouchListener implements View.OnTouchListener {
    public final int kind;
    public final o3_2 target;

    public MotionTouchListener(o3_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return o3_2.d(this.target, view, motionEvent);
            case 1:
                return o3_2.a(this.target, view, motionEvent);
            case 2:
                return o3_2.c(this.target, view, motionEvent);
            default:
                return o3_2.b(this.target, view, motionEvent);
        }
    }
}

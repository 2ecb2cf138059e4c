/*
 * Touch listener holding only a kind. It forwards the view and event to b7_2.a for kind 0 or to
 * la_2$h.a otherwise, and returns that boolean. Unlike MotionTouchListener, it holds no target
 * object.
 */
package callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.b7_2;
import com.inmobi.media.la_2$h;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;

    public TouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return b7_2.a(view, motionEvent);
            default:
                return la_2$h.a(view, motionEvent);
        }
    }
}

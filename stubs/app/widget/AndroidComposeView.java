// Stand-in for Compose's AndroidComposeView in the minified form androidx/activity/f_2 reads (its
// resend-motion-event runnable; the served 1.3.1 class is final and keeps these private): the last
// motion event (e0), the time of the last relayout (f0), and the resend of an event with another
// action and time (G), dispatched to the view again.
package app.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class AndroidComposeView extends FrameLayout {
    public MotionEvent e0;
    public long f0;

    public AndroidComposeView(Context context) {
        super(context);
    }

    public void G(MotionEvent motionEvent, int action, long eventTime, boolean forceHover) {
        long downTime = action == MotionEvent.ACTION_DOWN ? eventTime : motionEvent.getDownTime();
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, motionEvent.getX(), motionEvent.getY(),
                motionEvent.getMetaState());
        event.setSource(motionEvent.getSource());
        if (action == MotionEvent.ACTION_HOVER_MOVE || forceHover) {
            dispatchGenericMotionEvent(event);
        } else {
            dispatchTouchEvent(event);
        }
        event.recycle();
    }
}

/*
 * Pre-draw listener whose target is a j3_2 for kind 0 or com.vungle.ads.internal.e0_2 for any
 * other kind, not the inmobi e0_2 used by ActivityOrViewRunnable. onPreDraw returns whatever that
 * class's static a returns; under ViewTreeObserver, false cancels the frame about to be drawn.
 */
package callbacks;

import android.view.ViewTreeObserver;

import com.inmobi.media.j3_2;
import com.vungle.ads.internal.e0_2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                return j3_2.a((j3_2) this.target);
            default:
                return e0_2.a((e0_2) this.target);
        }
    }
}

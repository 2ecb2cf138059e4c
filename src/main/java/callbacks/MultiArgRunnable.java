/*
 * Carries five untyped arguments so that run can make one of two five-argument static calls. Kind
 * 0 casts them to f2$b_2$a, d2_2, Handler, f2.b_2 and WebView for f2$b_2$a.a. Any other kind casts
 * them to Context, String, t0_2, r0_2 and InitDependency for t0_2.d.
 */
package callbacks;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.inmobi.media.d2_2;
import com.inmobi.media.f2;
import com.inmobi.media.f2$b_2$a;
import com.vungle.ads.internal.t0_2;
import com.vungle.ads.r0_2;

import common.InitDependency;

public final class MultiArgRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public MultiArgRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Casts happen only here, so the constructor arguments must be in the order the kind expects;
     * a wrong order fails with ClassCastException when run executes, not when the object is built.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                f2$b_2$a.a((f2$b_2$a) this.first, (d2_2) this.second, (Handler) this.third, (f2.b_2) this.fourth, (WebView) this.fifth);
                return;
            default:
                t0_2.d((Context) this.first, (String) this.second, (t0_2) this.third, (r0_2) this.fourth, (InitDependency) this.fifth);
                return;
        }
    }
}

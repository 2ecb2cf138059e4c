/*
 * Packs a kind, a target and one argument into a Runnable, so that a single class can defer
 * seventeen different two-argument static calls across the imported ad libraries and the payload
 * code. run switches on kind, casts target and argument to the types that case expects, and makes
 * exactly one call. Both fields are plain Object, so each kind must be paired with matching types
 * by whoever builds the instance; a mismatch throws ClassCastException when run executes, not at
 * construction.
 */
package callbacks;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.ImageView;

import com.inmobi.media.o8_2;
import com.inmobi.media.t1_2;
import com.inmobi.media.u1_2;
import com.inmobi.media.v5_2;
import com.inmobi.media.x0_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.d1_2;
import com.vungle.ads.e1_2;
import com.vungle.ads.f0_2;
import com.vungle.ads.i1_2;
import com.vungle.ads.internal.load.a_2;
import com.vungle.ads.internal.t0_2;
import com.vungle.ads.r0_2;
import com.vungle.ads.v2_2;

import java.io.Serializable;

import payload.PayloadHandler;
import platformdata.PlatformResult;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The kind comes first here, and nothing is validated or cast until run.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                t1_2.a((t1_2) this.target, (u1_2) this.argument);
                return;
            case 1:
                v5_2.a((v5_2) this.target, (o8_2) this.argument);
                return;
            case 2:
                // The target is cast to com.inmobi.media.f_2, but the call goes to x0_2.b, so the
                // receiving class and the target's class differ in this case.
                x0_2.b((com.inmobi.media.f_2) this.target, (String) this.argument);
                return;
            case 3:
                // Here the target is the SdkInitializationListener itself; it is passed with a
                // String argument to InMobiSdk.c.
                InMobiSdk.c((SdkInitializationListener) this.target, (String) this.argument);
                return;
            case 4:
                // Kinds 4 and 5 share a BiddingBaseManager target and differ only in argument: a
                // String goes to b, and BiddingSignals goes to c.
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
                return;
            case 5:
                BiddingBaseManager.c((BiddingBaseManager) this.target, (BiddingSignals) this.argument);
                return;
            case 6:
                // Kinds 6 and 7 both target a ShowOperationState: 6 passes a show completion state
                // to a, and 7 passes a String to b.
                ShowOperationState.a((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
                return;
            case 7:
                ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                return;
            case 8:
                // Kinds 8, 9, 10 and 12 all take a v2_2 argument but differ in target class and
                // method, so only the kind decides which class receives it.
                f0_2.b((f0_2) this.target, (v2_2) this.argument);
                return;
            case 9:
                com.vungle.ads.i0_2.a((com.vungle.ads.j0_2) this.target, (v2_2) this.argument);
                return;
            case 10:
                d1_2.b((i1_2) this.target, (v2_2) this.argument);
                return;
            case 11:
                // Kind 11 pairs an ImageView with a Bitmap and calls e1_2.a.
                e1_2.a((ImageView) this.target, (Bitmap) this.argument);
                return;
            case 12:
                t0_2.a((r0_2) this.target, (v2_2) this.argument);
                return;
            case 13:
                com.vungle.ads.internal.load.h_2.a((com.vungle.ads.internal.load.h_2) this.target, (a_2) this.argument);
                return;
            case 14:
                // Kind 14 accepts any Serializable as the argument and hands it, with the handler
                // as target, to PayloadHandler.handle.
                PayloadHandler.handle((PayloadHandler) this.target, (Serializable) this.argument);
                return;
            case 15:
                com.vungle.ads.internal.platform.b_2.a((com.vungle.ads.internal.platform.b_2) this.target, (PlatformResult) this.argument);
                return;
            default:
                // Any kind above 15 or below 0 lands here and casts the argument to WebView, so an
                // unknown kind with a non-WebView argument throws ClassCastException.
                com.vungle.ads.internal.ui.l_2.b((com.vungle.ads.internal.ui.l_2) this.target, (WebView) this.argument);
                return;
        }
    }
}

/*
 * Animation listener that completes a snack dismissal: when the exit animation ends, it detaches
 * the snack's message view from its root view. Start and repeat events are ignored.
 */
package ixvelio.app.valvotec.customview;

import android.view.ViewGroup;
import android.view.animation.Animation;

import yc.Intrinsics;

public final class SnackRemoveListener implements Animation.AnimationListener {
    public final SnackBar snack;

    public SnackRemoveListener(SnackBar snackBar) {
        this.snack = snackBar;
    }

    /**
     * The snack's rootView and messageView must both still be set at this point; if either is
     * missing, this throws and the view stays attached.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        ViewGroup viewGroup = this.snack.rootView;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        SnackMessageView snackMessageView = this.snack.messageView;
        if (snackMessageView != null) {
            viewGroup.removeView(snackMessageView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
            throw null;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}

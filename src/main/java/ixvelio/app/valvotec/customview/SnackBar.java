/*
 * Snack message controller built from a SnackBarBuilder. The constructor copies the text, icon,
 * type value, duration and three tracking events. The caller must later supply rootView,
 * messageView and both animations. Dismissal cancels the dismiss runnable on rootView and plays
 * the exit animation on the message view. SnackRemoveListener then removes that view from rootView
 * once the animation ends.
 */
package ixvelio.app.valvotec.customview;

import android.view.ViewGroup;
import android.view.animation.Animation;

import fd.DelegatingRunnable;

import yc.Intrinsics;

public final class SnackBar {
    public final long duration;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public final String message;
    /**
     * Removed from rootView's queue in dismiss, so an earlier post of it does not run after a
     * manual dismissal.
     */
    public final DelegatingRunnable dismissRunnable = new DelegatingRunnable(this, 29);
    public final app.tracking.TrackingEvent primaryAction;
    public final app.tracking.TrackingEvent secondaryAction;
    public final app.tracking.TrackingEvent tertiaryAction;
    public final int iconRes;
    public final int type;
    public SnackMessageView messageView;
    public ViewGroup rootView;

    /**
     * message and type are required; a null in either throws UninitializedPropertyAccessException
     * and no object is built.
     */
    public SnackBar(SnackBarBuilder snackBarBuilder) {
        String str = snackBarBuilder.message;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        this.message = str;
        this.iconRes = snackBarBuilder.iconRes;
        SnackBarType premiumPurchaseBinding = snackBarBuilder.type;
        if (premiumPurchaseBinding != null) {
            this.type = premiumPurchaseBinding.value;
            // The builder's duration is fixed at MEDIUM, so this stores that constant's length.
            this.duration = snackBarBuilder.duration.length;
            this.primaryAction = snackBarBuilder.primaryAction;
            this.secondaryAction = snackBarBuilder.secondaryAction;
            this.tertiaryAction = snackBarBuilder.tertiaryAction;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        throw null;
    }

    /**
     * rootView, exitAnimation and messageView must all be set before this is called, or it throws
     * an exception naming the missing one.
     */
    public final void dismiss() {
        ViewGroup viewGroup = this.rootView;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        Runnable runnable = this.dismissRunnable;
        viewGroup.removeCallbacks(runnable);
        Animation animation = this.exitAnimation;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitAnimation");
            throw null;
        }
        // The listener is attached before the animation starts, so the view's removal is tied to
        // the animation's end.
        animation.setAnimationListener(new SnackRemoveListener(this));
        SnackMessageView snackMessageView = this.messageView;
        if (snackMessageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
            throw null;
        }
        Animation animation2 = this.exitAnimation;
        if (animation2 != null) {
            snackMessageView.startAnimation(animation2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exitAnimation");
            throw null;
        }
    }
}

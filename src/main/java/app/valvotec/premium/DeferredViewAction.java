/*
 * Runs one of two deferred UI updates when posted to a view's message queue, choosing by the type
 * code given at construction. The target is cast to the screen class that matches the code, so the
 * pair must agree or run fails with a ClassCastException. Type 0 scrolls the premium plan screen
 * to its bottom. Any other type reapplies the editor's brush size to its brush view at the current
 * zoom.
 */
package app.valvotec.premium;

import android.view.KeyEvent;

import binding.PremiumPlanBinding;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import ixvelio.app.valvotec.screen.removebg.customview.RemoveBackgroundEditorView;

public final class DeferredViewAction implements Runnable {
    public final int type;

    public final KeyEvent.Callback target;

    public DeferredViewAction(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                PremiumPlanBinding premiumPlanBinding = premiumPlanActivity.binding;
                if (premiumPlanBinding != null) {
                    // Scrolls only while content remains below the viewport; fullScroll(130) uses
                    // View.FOCUS_DOWN and jumps to the end. A binding that is still unset when the
                    // task runs throws rather than being skipped.
                    if (premiumPlanBinding.scrollView.canScrollVertically(1)) {
                        PremiumPlanBinding premiumPlanBinding2 = premiumPlanActivity.binding;
                        if (premiumPlanBinding2 != null) {
                            premiumPlanBinding2.scrollView.fullScroll(130);
                        }
                        else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
                else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                RemoveBackgroundEditorView removeBackgroundEditorView = (RemoveBackgroundEditorView) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(removeBackgroundEditorView, "this$0");
                // The brush size is read and written back unchanged, then converted into the brush
                // view's terms using the engine's zoom.
                float f = removeBackgroundEditorView.getBrushSize();
                removeBackgroundEditorView.setBrushSize(f);
                BrushImageView brushImageView = (BrushImageView) removeBackgroundEditorView.getBinding().brushImageView;
                float scale = removeBackgroundEditorView.getEngine().getZoom();
                // The radius is the size divided by the zoom, then halved: size 40 at zoom 2 gives
                // radius 10, and the same zoom is handed to the brush view.
                brushImageView.setBrushRadius(f / scale / 2);
                brushImageView.setZoomScale(scale);
                return;
            }
        }
    }

}

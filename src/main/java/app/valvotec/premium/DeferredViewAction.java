package app.valvotec.premium;

import android.view.KeyEvent;

import binding.PremiumPlanBinding;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import ixvelio.app.valvotec.screen.removebg.customview.RemoveBackgroundEditorView;

/**
 * Runnable for one of two targets: type 0 expects a PremiumPlanActivity, any other type a
 * RemoveBackgroundEditorView. The cast fails when the target does not match the type.
 */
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
                yc.Intrinsics.i(premiumPlanActivity, "this$0");
                PremiumPlanBinding premiumPlanBinding = premiumPlanActivity.binding;
                if (premiumPlanBinding != null) {
                    // Acts only while the scroll view can still move downward, so content that
                    // already fits is left alone.
                    if (premiumPlanBinding.scrollView.canScrollVertically(1)) {
                        PremiumPlanBinding premiumPlanBinding2 = premiumPlanActivity.binding;
                        if (premiumPlanBinding2 != null) {
                            premiumPlanBinding2.scrollView.k(130);
                        }
                        else {
                            yc.Intrinsics.c0("binding");
                            throw null;
                        }
                    }
                    return;
                }
                else {
                    yc.Intrinsics.c0("binding");
                    throw null;
                }
            }
            default: {
                RemoveBackgroundEditorView removeBackgroundEditorView = (RemoveBackgroundEditorView) target;
                yc.Intrinsics.i(removeBackgroundEditorView, "this$0");
                float f = removeBackgroundEditorView.brushSize;
                removeBackgroundEditorView.brushSize = f;
                BrushImageView brushImageView = (BrushImageView) removeBackgroundEditorView.binding.brushImageView;
                float scale = removeBackgroundEditorView.getEngine().getScale();
                // The radius is half the brush size divided by the zoom scale. Example: a brush
                // size of 40 at scale 2 gives a radius of 10.
                brushImageView.brushRadius = f / scale / 2;
                brushImageView.brushScale = scale;
                return;
            }
        }
    }

}

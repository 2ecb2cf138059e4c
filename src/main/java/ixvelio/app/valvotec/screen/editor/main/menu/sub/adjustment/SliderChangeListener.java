/*
 * Slider touch listener shared by two screens, with kind choosing the behaviour. With kind 0 the
 * target is an adjustment submenu view: starting a drag switches its on/off switch on and ending
 * one notifies it of the change. Any other kind treats the target as the background-removal editor
 * fragment, showing its brush-size view while dragging, hiding it afterwards and passing the
 * slider value as the brush size at both ends.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment;

import android.view.View;

import binding.EditorActionBinding;
import binding.RemoveBackgroundMainEditorBinding;

import com.google.android.material.slider.BaseOnSliderTouchListener;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.customview.slider.SnapSlider;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class SliderChangeListener implements BaseOnSliderTouchListener {

    // 0: target is an EditorSubmenuAdjustView, otherwise a RemoveBackgroundMainEditorFragment
    public final int kind;

    /**
     * Its type must match kind, or the casts below throw ClassCastException.
     */
    public final Object target;


    public SliderChangeListener(Object target, int value) {
        this.kind = value;
        this.target = target;
    }

    @Override
    public void onStartTrackingTouch(Object slider) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                // Kind 0 also requires the slider to be a SnapSlider.
                Intrinsics.checkNotNullParameter((SnapSlider) slider, "slider");
                EditorSubmenuAdjustView adjustView = (EditorSubmenuAdjustView) target;
                // The action row inside the adjust view's content holds the switch.
                EditorActionBinding switchContainer = (EditorActionBinding) adjustView.binding.content;
                SwitchMaterial switchRow = (SwitchMaterial) switchContainer.switchOnOff;
                // Touching the slider turns the adjustment on before any value is reported.
                switchRow.setChecked(true);
                break;
			// Every non-zero kind lands here.
			default:
				Slider slider2 = (Slider) slider;
				Intrinsics.checkNotNullParameter(slider2, "slider");

				RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
				RemoveBackgroundMainEditorBinding binding2 = fragment.getBinding();
				// Fails if the fragment returns no binding.
				Intrinsics.checkNotNull(binding2);
				View brushSize = binding2.brushSize;
				brushSize.setVisibility(View.VISIBLE);
				// The float value is truncated toward zero, e.g. 12.7 becomes 12.
				fragment.updateBrushSize((int)((double)slider2.getValue()));

				break;
        }
    }

    @Override
    public void onStopTrackingTouch(Object slider) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                Intrinsics.checkNotNullParameter((SnapSlider) slider, "slider");
                EditorSubmenuAdjustView adjustView = (EditorSubmenuAdjustView) target;
                // Only the end of a drag notifies, so one gesture yields one change notification.
                adjustView.notifyAdjustChanged();
                break;
			default:
				Slider slider2 = (Slider) slider;
				Intrinsics.checkNotNullParameter(slider2, "slider");

				RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
				RemoveBackgroundMainEditorBinding binding = fragment.getBinding();
				Intrinsics.checkNotNull(binding);
				View brushSize = binding.brushSize;
				// Hides the brush-size view again but still sends the final size.
				brushSize.setVisibility(View.GONE);
				fragment.updateBrushSize((int)((double)slider2.getValue()));
                
                break;
        }
    }
}

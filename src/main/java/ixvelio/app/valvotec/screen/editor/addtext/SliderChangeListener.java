/*
 * Routes slider callbacks to one of three owners by kind, casting the stored owner on every call.
 * Kind 1 goes straight to an EditorSubmenuAdjustView with a SnapSlider. Kind 0 sets the text size
 * of an AddTextDialogFragment's edit field, and any other kind sets a
 * RemoveBackgroundMainEditorFragment's brush size.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import ixvelio.app.valvotec.customview.slider.SnapSlider;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

// Shared slider callback; kind selects which owner handles the change.
public final class SliderChangeListener implements BaseOnChangeListener {
    public final int kind;
    public final Object owner;

    /**
     * The owner's type must match the kind, or the cast in the handler throws ClassCastException
     * on the first change.
     */
    public SliderChangeListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void onValueChange(Object obj, float f, boolean z) {
        int i = this.kind;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                onSliderChanged((Slider) obj, f, z);
                return;
            case 1:
                SnapSlider slider = (SnapSlider) obj;
                ((EditorSubmenuAdjustView) obj2).onSliderChanged(slider, f, z);
                return;
            default:
                onSliderChanged((Slider) obj, f, z);
                return;
        }
    }

    public final void onSliderChanged(Slider slider, float value, boolean fromUser) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                AddTextDialogFragment addTextDialogFragment = (AddTextDialogFragment) obj;
                // The slider value is passed straight to setTextSize with no rounding.
                addTextDialogFragment.getEdtText().setTextSize(value);
                return;
            default:
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) obj;
                // The float is truncated toward zero, so a value of 12.9 gives a brush size of 12.
                removeBackgroundMainEditorFragment.updateBrushSize((int) value);
                return;
        }
    }
}

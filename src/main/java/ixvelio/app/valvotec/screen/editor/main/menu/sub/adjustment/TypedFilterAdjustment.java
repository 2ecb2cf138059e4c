/*
 * Percentage adjustment for five filter types, each with its own value range. A constructor per
 * type records a type tag, and applyPercent switches on that tag to map the percent into the
 * range, store it on the filter and apply it together with the filter's base.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment;

import filters.Brightness;
import filters.Contrast;
import filters.Exposure;
import filters.Saturation;
import filters.Vibrance;

public final class TypedFilterAdjustment extends FilterAdjustment {
    /**
     * Fixed by the constructor used, so it is always one of the five tags the switch below
     * handles.
     */
    public final int filterType;

    public TypedFilterAdjustment(Exposure exposure) {
        super(exposure);
        filterType = 25;
    }

    public TypedFilterAdjustment(Saturation saturation) {
        super(saturation);
        filterType = 4;
    }

    public TypedFilterAdjustment(Brightness brightness) {
        super(brightness);
        filterType = 1;
    }

    public TypedFilterAdjustment(Vibrance vibrance) {
        super(vibrance);
        filterType = 23;
    }

    public TypedFilterAdjustment(Contrast contrast) {
        super(contrast);
        filterType = 18;
    }

    @Override
    public void applyPercent(int percent) {
        // Ranges: brightness -1 to 1, saturation and vibrance 0 to 2, contrast 0 to 1, exposure -4
        // to 4.
        switch (filterType) {
            case 1:
                Brightness brightness = (Brightness)this.filter;
                // The assignment stores the mapped value on the filter and passes that same value
                // to apply; e.g. percent 75 gives 0.5.
                brightness.apply(brightness.value = percentToRange(percent, -1.0f, 1.0f), brightness.base);
                return;
            case 4:
                Saturation saturation = (Saturation)this.filter;
                saturation.apply(saturation.value = percentToRange(percent, 0.0f, 2.0f), saturation.base);
                return;
            case 18:
                Contrast contrast = (Contrast)this.filter;
                contrast.apply(contrast.value = percentToRange(percent, 0.0f, 1.0f), contrast.base);
                return;
            case 23:
                Vibrance vibrance = (Vibrance)this.filter;
                vibrance.apply(vibrance.value = percentToRange(percent, 0.0f, 2.0f), vibrance.base);
                return;
            // Only an Exposure instance carries the remaining tag.
            default:
                Exposure exposure = (Exposure)this.filter;
                // E.g. percent 75 gives 75 * 8 / 100 - 4 = 2.
                exposure.apply(exposure.value = percentToRange(percent, -4.0f, 4.0f), exposure.base);
        }
    }
}

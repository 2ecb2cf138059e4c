/*
 * Chooses, once at construction, the FilterAdjustment that matches the filter's runtime type, so
 * subclasses can forward slider percentages without knowing the filter type.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment;

import filters.Brightness;
import filters.Contrast;
import filters.DualRange;
import filters.Exposure;
import filters.Filter;
import filters.Saturation;
import filters.Temperature;
import filters.Vibrance;

public abstract class FilterAdjustmentWrapper {
    /**
     * Null when the filter is none of the seven handled types, so callers check before use.
     */
    public final FilterAdjustment adjustment;

    public FilterAdjustmentWrapper(Filter filter) {
        // Types are tested in the order written and the first match wins; Temperature and
        // DualRange get their own adjustments, the five others share TypedFilterAdjustment.
        adjustment = filter instanceof Exposure ? new TypedFilterAdjustment((Exposure) filter) :
                filter instanceof Saturation ? new TypedFilterAdjustment((Saturation) filter) :
                        filter instanceof Brightness ? new TypedFilterAdjustment((Brightness) filter) :
                                filter instanceof Vibrance ? new TypedFilterAdjustment((Vibrance) filter) :
                                        filter instanceof Contrast ? new TypedFilterAdjustment((Contrast) filter) :
                                                filter instanceof Temperature ? new RangeFilterAdjustment((Temperature) filter) :
                                                        filter instanceof DualRange ? new DualRangeAdjustment((DualRange) filter) :
                                                                null;
    }
}

/*
 * Describes one adjustment slider, its name, title resource, index and value range, and converts a
 * slider value into a percentage for the filter adjustment that FilterAdjustmentWrapper picked
 * from the filter.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment;

import filters.Filter;

public final class AdjustmentConfig extends FilterAdjustmentWrapper {
    public final String name;
    public final int titleResId;
    /**
     * Set to -1 when bit 8 of defaults is on.
     */
    public final int index;
    public final float maxValue;
    public final float minValue;
    public final float defaultValue;
    /**
     * Always 0 in this constructor.
     */
    public final float baseValue;

    public float value;

    // bits of defaults select default values: 8 index, 0x10 minValue of -100, 0x20 maxValue, 0x40 defaultValue
    public AdjustmentConfig(String name, Filter filter, int titleResId, int index, float maxValue, float defaultValue, int defaults) {
        super(filter);
        // Each default bit overrides the matching argument; e.g. defaults 0x30 gives a range of
        // -100 to 100 whatever maxValue was passed.
        if ((defaults & 8) != 0) {
            index = -1;
        }

        if ((defaults & 0x20) != 0) {
            maxValue = 100.0F;
        }

        if ((defaults & 0x40) != 0) {
            defaultValue = 0.0F;
        }

        float minValue = (defaults & 0x10) != 0 ? -100.0F : 0.0F;
        this.name = name;
        this.titleResId = titleResId;
        this.index = index;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.baseValue = 0.0F;
        // The starting value is only stored; it reaches the filter once setValue is called.
        this.value = defaultValue;
    }

    public final void setValue(float value) {
        this.value = value;
        // Linear position of the value within the range, truncated; e.g. range -100 to 100 and
        // value 25 give (125 / 200) * 100 = 62. Values outside the range are not clamped and give
        // percents below 0 or above 100.
        int percent = (int)((value - this.minValue) / (this.maxValue - this.minValue) * 100);
        FilterAdjustment adjustment = this.adjustment;
        // A filter type the wrapper does not handle leaves adjustment null, so only value changes.
        if (adjustment != null) {
            adjustment.applyPercent(percent);
        }
    }


}

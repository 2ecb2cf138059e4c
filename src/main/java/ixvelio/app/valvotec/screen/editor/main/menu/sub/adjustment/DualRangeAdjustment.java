/*
 * Drives a DualRange filter from one percentage by setting two linked values.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment;

import filters.DualRange;

public final class DualRangeAdjustment extends FilterAdjustment {

    public DualRangeAdjustment(DualRange filter) {
        super(filter);
    }

    @Override
    public void applyPercent(int percent) {
        // Inverted mapping: percent 30 gives valueA 0.7 and valueB 1.15; valueB keeps a fixed 0.45
        // offset and can exceed 1.
        float valueA = percentToRange(100 - percent, 0f, 1f);
        float valueB = valueA + .45f;
        DualRange filter = (DualRange) this.filter;
        // Each value is stored on the filter before being applied with its matching parameter.
        filter.valueA = valueA;
        filter.apply(valueA, filter.paramA);
        filter.valueB = valueB;
        filter.apply(valueB, filter.paramB);
    }

}

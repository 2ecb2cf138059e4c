/*
 * Maps a percentage onto a Temperature filter value between 0 and 10000.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment;

import filters.Temperature;

public final class RangeFilterAdjustment extends FilterAdjustment {

    public RangeFilterAdjustment(Temperature filter) {
        super(filter);
    }

    /**
     * E.g. percent 50 sets 5000 through the filter's setValue.
     */
    @Override
    public void applyPercent(int percent) {
        ((Temperature)this.filter).setValue(percentToRange(percent, 0f, 1e4f));
    }

}

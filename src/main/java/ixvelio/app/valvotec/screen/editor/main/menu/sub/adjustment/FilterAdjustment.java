/*
 * Base for objects that turn a 0 to 100 percentage into a setting on one filter.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment;

import filters.Filter;

import kotlin.jvm.internal.Intrinsics;

public abstract class FilterAdjustment {

    public final Filter filter;

    /**
     * Rejects a null filter.
     */
    public FilterAdjustment(Filter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        this.filter = filter;
    }

    /**
     * Subclasses map the percent onto their own range and push the result to the filter.
     */
    public abstract void applyPercent(int percent);

    // maps a percentage onto the range [min, max]
    public static float percentToRange(int percent, float min, float max) {
        // Float arithmetic; e.g. percent 50 in -1 to 1 gives 50 * 2 / 100 - 1 = 0.
        return percent * (max - min) / 100 + min;
    }
}

/*
 * Singleton LazyListMeasureResult with no visible items and zero padding on both sides.
 */
package lazylist;

import java.util.List;

import collections.DefaultValues;

public final class EmptyLazyListMeasureResult implements LazyListMeasureResult {
    public static final EmptyLazyListMeasureResult INSTANCE = new EmptyLazyListMeasureResult();

    @Override // lazylist.LazyListMeasureResult
    public final int getBeforeContentPadding() {
        return 0;
    }

    /**
     * Returns the shared empty list, so when the state holds this result,
     * LazyListItemProvider.findItemIndex finds nothing and returns null.
     */
    @Override // lazylist.LazyListMeasureResult
    public final List getVisibleItems() {
        return DefaultValues.EMPTY_LIST;
    }

    @Override // lazylist.LazyListMeasureResult
    public final int getAfterContentPadding() {
        return 0;
    }
}

/*
 * Looks up items through the measure result and total item count held by a LazyListLayoutState.
 */
package lazylist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LazyListItemProvider {
    public final LazyListLayoutState state;
    public final int itemsCount;

    public LazyListItemProvider(LazyListLayoutState lazyListLayoutState) {
        Intrinsics.checkNotNullParameter(lazyListLayoutState, "state");
        this.state = lazyListLayoutState;
        // itemsCount is fixed at 100 and is separate from getItemCount, which asks the state on
        // each call.
        this.itemsCount = 100;
    }

    /**
     * Scans the visible items in order and returns the index of the first one whose lane equals i,
     * or null when none matches or nothing is visible.
     */
    public final Integer findItemIndex(int i) {
        List list = this.state.getMeasureResult().getVisibleItems();
        int size = list.size();
        Object obj = null;
        for (int i2 = 0; i2 < size; i2++) {
            Object item = list.get(i2);
            if (((LazyListMeasuredItem) item).lane == i) {
                obj = item;
                break;
            }
        }
        LazyListMeasuredItem lazyListMeasuredItem = (LazyListMeasuredItem) obj;
        if (lazyListMeasuredItem != null) {
            return Integer.valueOf(lazyListMeasuredItem.index);
        }
        return null;
    }

    public final int getItemCount() {
        return this.state.getTotalItemCount();
    }
}

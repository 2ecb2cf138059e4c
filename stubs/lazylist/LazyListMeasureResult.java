// Stand-in for Compose's lazy-list measure result (LazyListLayoutInfo's paddings and visible
// items) that lazylist/EmptyLazyListMeasureResult implements.
package lazylist;

import java.util.List;

public interface LazyListMeasureResult {
    int getBeforeContentPadding();

    List getVisibleItems();

    int getAfterContentPadding();
}

/*
 * Measure result for the lazy list. It adds visible items and content paddings to a wrapped
 * Compose MeasureResult, and forwards width, height, alignment lines and child placement to that
 * wrapped result.
 */
package lazylist;

import java.util.List;
import java.util.Map;

import defaults.DefaultMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasureResult;

public final class LazyListMeasuredItemsResult implements LazyListMeasureResult, MeasureResult {
    public final int afterContentPadding;
    public final int beforeContentPadding;
    /**
     * The wrapped result decides size and placement; this class adds nothing of its own to them.
     */
    public final MeasureResult measureResult;
    public final int orientation;
    public final boolean reverseLayout;
    public final float singleAxisSize;
    public final ProjectRepository2 state;
    public final List visibleItems;

    /**
     * Only measureResult is null-checked. The list, the paddings and the other values are stored
     * as given, and the marker argument is not kept.
     */
    public LazyListMeasuredItemsResult(ProjectRepository2 state, int i, boolean z, float f, MeasureResult measureResult, List list, int i2, int i3, DefaultMarker marker) {
        Intrinsics.checkNotNullParameter(measureResult, "measureResult");
        this.state = state;
        this.orientation = i;
        this.reverseLayout = z;
        this.singleAxisSize = f;
        this.visibleItems = list;
        this.beforeContentPadding = i2;
        this.afterContentPadding = i3;
        this.measureResult = measureResult;
    }

    @Override // lazylist.LazyListMeasureResult
    public final int getBeforeContentPadding() {
        return this.beforeContentPadding;
    }

    @Override // lazylist.LazyListMeasureResult
    public final int getAfterContentPadding() {
        return this.afterContentPadding;
    }

    @Override // lazylist.LazyListMeasureResult
    public final List getVisibleItems() {
        // Returns the list that was passed in, not a copy.
        return this.visibleItems;
    }

    @Override // layout.MeasureResult
    public final Map getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override // layout.MeasureResult
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override // layout.MeasureResult
    public final int getWidth() {
        return this.measureResult.getWidth();
    }

    @Override // layout.MeasureResult
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }
}

/*
 * Holds the first visible item index and its offset as snapshot states, both starting at
 * Integer.MAX_VALUE.
 */
package lazylist;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.bootstrap.DensityUtils;

public final class LazyListScrollState {
    public final ParcelableSnapshotMutableState firstVisibleItemIndex;
    public final ParcelableSnapshotMutableState firstVisibleItemOffset;

    public LazyListScrollState() {
        Integer num = Integer.MAX_VALUE;
        this.firstVisibleItemIndex = DensityUtils.createState(num);
        this.firstVisibleItemOffset = DensityUtils.createState(num);
    }
}

/*
 * Keeps a LazyListPositionSet for each item key in positions, which
 * LazyListMeasuredItem.placeItems reads. createPositions builds a set from an item's placeable
 * offsets. updatePositions later fits a set to the item's current placeables and moves any target
 * that no longer matches, launching ExportService coroutines in scope for animated placeables.
 * reverseLayout makes y the main axis; otherwise it is x.
 */
package lazylist;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.editor.ui.LazyListItemAnimation;
import collections.DefaultMaps;
import collections.ListUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import layout.Placeable;
import unit.IntOffset;

public final class LazyListPositionCalculator {
    public final ArrayList animatingItems;
    /**
     * Coroutines for placement animations, here and in LazyListMeasuredItem, are launched in this
     * scope.
     */
    public final CoroutineScope scope;
    public final LinkedHashSet keySet = new LinkedHashSet();
    public final ArrayList leadingItems = new ArrayList();
    public final ArrayList trailingItems = new ArrayList();
    public Map keyToItem = DefaultMaps.EMPTY_MAP;
    public final LinkedHashMap positions = new LinkedHashMap();
    public final boolean reverseLayout;
    public final ArrayList removedItems = new ArrayList();
    public int pendingScrollIndex;

    public LazyListPositionCalculator(CoroutineScope coroutineScope, boolean z) {
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        this.scope = coroutineScope;
        this.reverseLayout = z;
        this.animatingItems = new ArrayList();
    }

    public final LazyListPositionSet createPositions(LazyListMeasuredItem lazyListMeasuredItem, int i) {
        LazyListPositionSet lazyListPositionSet = new LazyListPositionSet();
        long itemOffset = lazyListMeasuredItem.getItemOffset(0);
        // The item needs at least one placeable, since offset 0 is read first. The base a keeps
        // the first placeable's cross coordinate and puts i on the main axis, and each target is a
        // plus the placeable's offset relative to the first. Not reversed, a first offset of (10,
        // 20), i 100 and a placeable at (10, 60) give base (100, 20) and target (100, 60).
        long a = this.reverseLayout ? com.bumptech.glide.c_2.a((int) (itemOffset >> 32), i) : com.bumptech.glide.c_2.a(i, IntOffset.getY(itemOffset));
        List list = lazyListMeasuredItem.placeables;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            long itemOffset2 = lazyListMeasuredItem.getItemOffset(i2);
            long relativeOffset = com.bumptech.glide.c_2.a(((int) (itemOffset2 >> 32)) - ((int) (itemOffset >> 32)), IntOffset.getY(itemOffset2) - IntOffset.getY(itemOffset));
            long target = com.bumptech.glide.c_2.a(((int) (a >> 32)) + ((int) (relativeOffset >> 32)), IntOffset.getY(relativeOffset) + IntOffset.getY(a));
            Placeable placeable = ((PlaceableWrapper) list.get(i2)).placeable;
            lazyListPositionSet.items.add(new ItemPlacement(lazyListMeasuredItem.reverseLayout ? placeable.height : placeable.width, target));
        }
        return lazyListPositionSet;
    }

    /**
     * Returns y when reverseLayout is set, and x otherwise.
     */
    public final int mainAxisOf(long j) {
        if (this.reverseLayout) {
            return IntOffset.getY(j);
        }
        int marker = IntOffset.INIT_MARKER;
        return (int) (j >> 32);
    }

    public final void updatePositions(LazyListMeasuredItem lazyListMeasuredItem, LazyListPositionSet lazyListPositionSet) {
        // Placements are trimmed from the end or appended until their count matches the
        // placeables, so index i below is valid for both lists; a new placement's target is its
        // offset minus the set's origin.
        while (lazyListPositionSet.items.size() > lazyListMeasuredItem.placeables.size()) {
            ListUtils.removeLast(lazyListPositionSet.items);
        }
        while (lazyListPositionSet.items.size() < lazyListMeasuredItem.placeables.size()) {
            int size = lazyListPositionSet.items.size();
            long itemOffset = lazyListMeasuredItem.getItemOffset(size);
            long j = lazyListPositionSet.origin;
            lazyListPositionSet.items.add(new ItemPlacement(lazyListMeasuredItem.reverseLayout ? ((PlaceableWrapper) lazyListMeasuredItem.placeables.get(size)).placeable.height : ((PlaceableWrapper) lazyListMeasuredItem.placeables.get(size)).placeable.width, com.bumptech.glide.c_2.a(((int) (itemOffset >> 32)) - ((int) (j >> 32)), IntOffset.getY(itemOffset) - IntOffset.getY(j))));
        }
        int size2 = lazyListPositionSet.items.size();
        for (int i = 0; i < size2; i++) {
            ItemPlacement itemPlacement = (ItemPlacement) lazyListPositionSet.items.get(i);
            long j2 = itemPlacement.targetOffset;
            long j3 = lazyListPositionSet.origin;
            int y = IntOffset.getY(j2);
            // a is the stored target plus the origin, the absolute position last recorded; when it
            // differs from the measured offset, the target is reset relative to the origin. With
            // origin (0, 100), a stored target of (0, 20) and a new offset of (0, 150), the target
            // becomes (0, 50).
            long a = com.bumptech.glide.c_2.a(((int) (j2 >> 32)) + ((int) (j3 >> 32)), IntOffset.getY(j3) + y);
            long itemOffset2 = lazyListMeasuredItem.getItemOffset(i);
            // lane is refreshed with the placeable's main-axis extent on every pass, whether the
            // placeable moved or not.
            itemPlacement.lane = lazyListMeasuredItem.reverseLayout ? ((PlaceableWrapper) lazyListMeasuredItem.placeables.get(i)).placeable.height : ((PlaceableWrapper) lazyListMeasuredItem.placeables.get(i)).placeable.width;
            LazyListItemAnimation animatedItem = lazyListMeasuredItem.getAnimatedItem(i);
            if (!IntOffset.isEqual(a, itemOffset2)) {
                long j4 = lazyListPositionSet.origin;
                itemPlacement.targetOffset = com.bumptech.glide.c_2.a(((int) (itemOffset2 >> 32)) - ((int) (j4 >> 32)), IntOffset.getY(itemOffset2) - IntOffset.getY(j4));
                if (animatedItem != null) {
                    // isAnimating is set before the launch, so it is already true for placeItems
                    // even before the coroutine runs; a placeable without animation data gets only
                    // its new target.
                    itemPlacement.isAnimating.setValue(Boolean.TRUE);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportService(itemPlacement, animatedItem, null));
                }
            }
        }
    }
}

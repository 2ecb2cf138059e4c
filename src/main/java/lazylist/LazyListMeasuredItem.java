/*
 * One measured entry of a lazy list, holding its placeables with their offsets and placing them in
 * a PlacementScope. For a placeable whose parent data is a LazyListItemAnimation, placeItems takes
 * the offset from the LazyListPositionSet that LazyListPositionCalculator keeps under this item's
 * key, and it may launch a ProjectRepository coroutine. Offsets are longs: x is the high 32 bits,
 * read as (int)(j >> 32), and y is read with IntOffset.getY; sums are formed per component and
 * then passed to c_2.a.
 */
package lazylist;

import java.util.ArrayList;
import java.util.List;

import app.editor.ui.LazyListItemAnimation;
import defaults.DefaultLayerBlock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import layout.LayoutDefaults;
import layout.Placeable;
import layout.PlacementScope;
import unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyListMeasuredItem {
    public final int contentType;
    public final int crossAxisSize;
    public final boolean hasAnimations;
    public final boolean hasAnimationsFlag;
    public final int index;
    /**
     * The key looks up this item's LazyListPositionSet in LazyListPositionCalculator.positions,
     * and it must be non-null when a placeable is animated.
     */
    public final Object key;
    /**
     * lane is the value that LazyListItemProvider.findItemIndex compares against.
     */
    public final int lane;
    public final int mainAxisLayoutSize;
    public final long offset;
    public final List placeables;
    public final boolean reverseLayout;
    public final LazyListPositionCalculator scope;
    public final int size;

    public LazyListMeasuredItem(int i, int i2, Object obj, int i3, int i4, int i5, boolean z, ArrayList arrayList, LazyListPositionCalculator lazyListPositionCalculator, long j, boolean z2, int i6) {
        this.index = i;
        this.lane = i2;
        this.key = obj;
        this.contentType = i3;
        this.size = i4;
        this.crossAxisSize = i5;
        this.reverseLayout = z;
        this.placeables = arrayList;
        this.scope = lazyListPositionCalculator;
        this.offset = j;
        this.hasAnimations = z2;
        this.mainAxisLayoutSize = i6;
        // hasAnimationsFlag is true when any placeable carries LazyListItemAnimation parent data;
        // the scan stops at the first match, and an empty list gives false.
        int size2 = arrayList.size();
        int i7 = 0;
        boolean z3 = false;
        while (true) {
            if (i7 >= size2) {
                break;
            }
            if (getAnimatedItem(i7) != null) {
                z3 = true;
                break;
            }
            i7++;
        }
        this.hasAnimationsFlag = z3;
    }

    /**
     * Returns null for a placeable whose parent data is missing or of another type.
     */
    public final LazyListItemAnimation getAnimatedItem(int i) {
        Object parentData = ((PlaceableWrapper) this.placeables.get(i)).placeable.getParentData();
        if (parentData instanceof LazyListItemAnimation) {
            return (LazyListItemAnimation) parentData;
        }
        return null;
    }

    public final long getItemOffset(int i) {
        return ((PlaceableWrapper) this.placeables.get(i)).offset;
    }

    public final void placeItems(PlacementScope placementScope) {
        boolean z;
        Intrinsics.checkNotNullParameter(placementScope, "placementScope");
        int size = this.placeables.size();
        for (int i = 0; i < size; i++) {
            Placeable placeable = ((PlaceableWrapper) this.placeables.get(i)).placeable;
            boolean z2 = this.reverseLayout;
            // The main-axis extent is the height when reverseLayout is set and the width
            // otherwise; i3 is what remains of size after it, so size 100 with width 40 leaves 60.
            int i2 = z2 ? placeable.height : placeable.width;
            int i3 = this.size - i2;
            long itemOffset;
            if (getAnimatedItem(i) != null) {
                itemOffset = getItemOffset(i);
                LazyListPositionCalculator lazyListPositionCalculator = this.scope;
                lazyListPositionCalculator.getClass();
                Object obj = this.key;
                Intrinsics.checkNotNullParameter(obj, "key");
                LazyListPositionSet lazyListPositionSet = (LazyListPositionSet) lazyListPositionCalculator.positions.get(obj);
                // Without a position set for this key, the placeable keeps its measured offset.
                if (lazyListPositionSet != null) {
                    ItemPlacement itemPlacement = (ItemPlacement) lazyListPositionSet.items.get(i);
                    // The current position is the animated offset plus the set's origin, and a2 is
                    // the target offset plus the origin, both summed per component.
                    long j = ((IntOffset) itemPlacement.animatedOffset.getValue()).packedValue;
                    long j2 = lazyListPositionSet.origin;
                    int y = IntOffset.getY(j);
                    itemOffset = com.bumptech.glide.c_2.a(((int) (j >> 32)) + ((int) (j2 >> 32)), IntOffset.getY(j2) + y);
                    long j3 = itemPlacement.targetOffset;
                    long j4 = lazyListPositionSet.origin;
                    int y2 = IntOffset.getY(j3);
                    long a2 = com.bumptech.glide.c_2.a(((int) (j3 >> 32)) + ((int) (j4 >> 32)), IntOffset.getY(j4) + y2);
                    if (((Boolean) itemPlacement.isAnimating.getValue()).booleanValue()) {
                        // z is true only when the target or the current main-axis coordinate
                        // exceeds i3 and one of the two is also below crossAxisSize. With i3 60
                        // and crossAxisSize 50, a target of 70 and a current value of 65 give
                        // false, so the coroutine is launched.
                        if (lazyListPositionCalculator.mainAxisOf(a2) > i3 || lazyListPositionCalculator.mainAxisOf(itemOffset) > i3) {
                            int b = lazyListPositionCalculator.mainAxisOf(a2);
                            int i4 = this.crossAxisSize;
                            z = b < i4 || lazyListPositionCalculator.mainAxisOf(itemOffset) < i4;
                        } else {
                            z = false;
                        }
                        if (!z) {
                            BuildersKt.launch(lazyListPositionCalculator.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProjectRepository(itemPlacement, null));
                        }
                    }
                }
            } else {
                itemOffset = getItemOffset(i);
            }
            long a3;
            // When hasAnimations is set, the offset is mirrored along the main axis. With
            // reverseLayout, y becomes mainAxisLayoutSize minus y minus height; otherwise x
            // becomes mainAxisLayoutSize minus x minus width, so size 500, x 100 and width 40 give
            // 360.
            if (this.hasAnimations) {
                int marker = IntOffset.INIT_MARKER;
                a3 = com.bumptech.glide.c_2.a(z2 ? ((int) (itemOffset >> 32)) : (this.mainAxisLayoutSize - ((int) (itemOffset >> 32))) - (z2 ? placeable.height : placeable.width), z2 ? (this.mainAxisLayoutSize - IntOffset.getY(itemOffset)) - (z2 ? placeable.height : placeable.width) : IntOffset.getY(itemOffset));
            } else {
                a3 = itemOffset;
            }
            // The item's own offset is then added to each placeable, per component.
            long j5 = this.offset;
            if (z2) {
                PlacementScope.placeRelative(placementScope, placeable, com.bumptech.glide.c_2.a(((int) (a3 >> 32)) + ((int) (j5 >> 32)), IntOffset.getY(a3) + IntOffset.getY(j5)));
            } else {
                long a4 = com.bumptech.glide.c_2.a(((int) (a3 >> 32)) + ((int) (j5 >> 32)), IntOffset.getY(a3) + IntOffset.getY(j5));
                int zIndexFlag = LayoutDefaults.DEFAULT_Z_INDEX;
                DefaultLayerBlock layerBlock = DefaultLayerBlock.INSTANCE;
                // For a left-to-right layout, or when the parent width is 0, the placeable goes to
                // its current position plus a4, at z-index 0, with DefaultLayerBlock.
                if (PlacementScope.layoutDirection == LayoutDirection.Ltr || PlacementScope.getParentWidth(placementScope) == 0) {
                    long position = placeable.getPosition();
                    placeable.placeAt(com.bumptech.glide.c_2.a(((int) (position >> 32)) + ((int) (a4 >> 32)), IntOffset.getY(position) + IntOffset.getY(a4)), 0.0f, layerBlock);
                } else {
                    // Right-to-left mirrors x across the parent: parent width 300, placeable width
                    // 40 and x 20 give 240.
                    long a5 = com.bumptech.glide.c_2.a((PlacementScope.getParentWidth(placementScope) - placeable.width) - ((int) (a4 >> 32)), IntOffset.getY(a4));
                    long position2 = placeable.getPosition();
                    placeable.placeAt(com.bumptech.glide.c_2.a(((int) (position2 >> 32)) + ((int) (a5 >> 32)), IntOffset.getY(position2) + IntOffset.getY(a5)), 0.0f, layerBlock);
                }
            }
        }
    }
}

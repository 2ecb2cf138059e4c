// Stand-in for Compose's Placeable.PlacementScope as lazylist/LazyListMeasuredItem uses it: the
// parent's layout direction and width, and placeRelative (mirrored for right-to-left parents).
package layout;

import androidx.compose.ui.unit.LayoutDirection;
import defaults.DefaultLayerBlock;

public abstract class PlacementScope {
    /**
     * One direction shared by every scope in this stub, whereas each Compose scope reports its own
     * parent's direction.
     */
    public static LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public final int parentWidth;

    protected PlacementScope(int parentWidth) {
        this.parentWidth = parentWidth;
    }

    public static int getParentWidth(PlacementScope scope) {
        return scope.parentWidth;
    }

    public static void placeRelative(PlacementScope scope, Placeable placeable, long position) {
        int x = (int) (position >> 32);
        int y = (int) position;
        if (layoutDirection != LayoutDirection.Ltr && scope.parentWidth != 0) {
            x = scope.parentWidth - placeable.width - x;
        }
        long real = placeable.getPosition();
        placeable.placeAt(androidx.compose.ui.unit.IntOffsetKt.IntOffset(x + (int) (real >> 32), y + (int) real), 0.0f, DefaultLayerBlock.INSTANCE);
    }
}

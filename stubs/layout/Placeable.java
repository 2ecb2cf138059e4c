// Stand-in for Compose's Placeable as lazylist/* places it: its measured size, parent data, the
// offset from its apparent to its real position, and placeAt.
package layout;

import kotlin.jvm.functions.Function1;

public abstract class Placeable {
    public int width;
    public int height;

    /** Parent data set by the item's modifiers, or null. */
    public Object getParentData() {
        return null;
    }

    /** Packed offset between where the parent places it and where it lands (0 when its measured
     * size fits the constraints). */
    public long getPosition() {
        // Always 0 in this stub unless a subclass overrides it; Compose centres an oversized
        // measure, e.g. width 120 in max 100 gives (100 - 120) / 2 = -10.
        return 0L;
    }

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);
}

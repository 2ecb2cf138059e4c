// Stand-in for the per-key item info of Compose's lazy-list placement animator: the placements of
// an item's placeables, stored relative to origin.
package lazylist;

import java.util.ArrayList;

public final class LazyListPositionSet {
    public final ArrayList items = new ArrayList();
    public long origin;
}

// Stand-in for Compose's LazyListPlaceableWrapper: one placeable of a list item and its offset.
package lazylist;

import layout.Placeable;

public final class PlaceableWrapper {
    public final long offset;
    public final Placeable placeable;

    public PlaceableWrapper(long offset, Placeable placeable) {
        this.offset = offset;
        this.placeable = placeable;
    }
}

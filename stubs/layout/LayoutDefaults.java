// Stand-in for the static Compose's layout code reads before placing (a minified stability
// marker, $stable, of Placeable) in lazylist/LazyListMeasuredItem.
package layout;

public final class LayoutDefaults {
    private LayoutDefaults() {}

    public static final int DEFAULT_Z_INDEX = 0;
}

// Stand-in for the default item ordering (minified; app/bridge2/TaggedHolder's default kind sorts
// lists by it): the items' natural order.
package ordering;

import java.util.Comparator;

public final class ItemOrdering {
    private ItemOrdering() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Comparator<Object> DEFAULT = (a, b) -> ((Comparable) a).compareTo(b);
}

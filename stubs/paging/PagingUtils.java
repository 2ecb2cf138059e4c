// Stand-in: a minified debug-flag static that the copied app/fling/FlingConnection reads and doesn't use.
package paging;

public final class PagingUtils {
    private PagingUtils() {}

    public static final boolean enabled = false;
}

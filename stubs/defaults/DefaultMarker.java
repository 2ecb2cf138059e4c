// Stand-in for Kotlin's DefaultConstructorMarker (the trailing unused argument of a compiled
// constructor) as lazylist/LazyListMeasuredItemsResult takes it.
package defaults;

public final class DefaultMarker {
    private DefaultMarker() {}
}

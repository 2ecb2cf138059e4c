// Stand-in for Compose's LazyListState as lazylist/LazyListStateHolder holds it (a type only).
package lazylist;

public final class LazyListLayoutState {
}

// Stand-in for the first visible item that Compose's lazy-list measure result keeps
// (lazylist/LazyListMeasuredItemsResult stores it; a type only).
package lazylist;

public interface ProjectRepository2 {
}

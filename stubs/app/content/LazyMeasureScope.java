// Stand-in for the scope value lazylist/LazyListMeasureContinuation saves across a suspension of
// LazyListLayoutState.measure (a type only).
package app.content;

public interface LazyMeasureScope {
}

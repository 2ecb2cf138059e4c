/*
 * Wraps a LazyListLayoutState; a null state fails at construction through checkNotNullParameter.
 */
package lazylist;

import kotlin.jvm.internal.Intrinsics;

public final class LazyListStateHolder {
    public final LazyListLayoutState state;

    public LazyListStateHolder(LazyListLayoutState lazyListLayoutState) {
        Intrinsics.checkNotNullParameter(lazyListLayoutState, "state");
        this.state = lazyListLayoutState;
    }
}

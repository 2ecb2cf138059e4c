/*
 * Holds a q0_2 instance and registers composable content into it as a single entry.
 */
package lazylist;

import composable.ComposableContent;
import kotlin.jvm.internal.Intrinsics;

public final class LazyListLayoutHolder {
    public final androidx.compose.foundation.lazy.layout.q0_2 state = new androidx.compose.foundation.lazy.layout.q0_2();
    /**
     * stateAlias refers to the same object as state, not to a copy.
     */
    public final androidx.compose.foundation.lazy.layout.q0_2 stateAlias = state;

    /**
     * Wraps the content in a LazyListKeyFunction and a LazyListContentFunction, then passes a
     * count of 1 and a new LazyListItemsHolder to state.a.
     */
    public static void setContent(LazyListLayoutHolder holder, ComposableContent composableContent) {
        Intrinsics.checkNotNullParameter(composableContent, "content");
        LazyListKeyFunction lazyListKeyFunction = new LazyListKeyFunction(null, 1);
        LazyListContentFunction lazyListContentFunction = new LazyListContentFunction(composableContent, 0);
        holder.state.a(1, new LazyListItemsHolder(null, lazyListKeyFunction, com.bumptech.glide.f_2.e(-735119482, lazyListContentFunction, true)));
    }
}

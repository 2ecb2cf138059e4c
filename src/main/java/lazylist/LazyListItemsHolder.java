/*
 * Groups an item content function, an item key function and composable content;
 * LazyListLayoutHolder.setContent builds one with null item content.
 */
package lazylist;

import composable.ComposableContent;
import kotlin.jvm.functions.Function1;
import functions.LayerTransformCallback;

public final class LazyListItemsHolder {
    public final Function1 itemContent;
    public final Function1 itemKey;
    public final LayerTransformCallback itemsContent;

    public LazyListItemsHolder(Function1 function1, Function1 function12, ComposableContent composableContent) {
        this.itemContent = function1;
        this.itemKey = function12;
        this.itemsContent = composableContent;
    }
}

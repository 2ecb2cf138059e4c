// Stand-in for the coroutine body Compose's lazy-list placement animator launches when a
// placement's target moves: animate it there with the item's animation spec.
package lazylist;

import app.editor.ui.LazyListItemAnimation;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ExportService implements Function2<Object, Object, Object> {
    private final ItemPlacement placement;
    private final LazyListItemAnimation animation;

    public ExportService(ItemPlacement placement, LazyListItemAnimation animation, Continuation completion) {
        this.placement = placement;
        this.animation = animation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return placement.animateToTarget(animation, (Continuation) continuation);
    }
}

// Stand-in for the coroutine body Compose's lazy-list placement animator launches when an item's
// animation leaves the visible bounds: snap the placement to its target.
package lazylist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ProjectRepository implements Function2<Object, Object, Object> {
    private final ItemPlacement placement;

    public ProjectRepository(ItemPlacement placement, Continuation completion) {
        this.placement = placement;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return placement.snapToTarget((Continuation) continuation);
    }
}

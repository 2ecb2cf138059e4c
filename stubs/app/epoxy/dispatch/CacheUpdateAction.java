package app.epoxy.dispatch;

import java.util.Collections;
import java.util.List;

import functions.LoadMoreListener;

/**
 * Stand-in for the minified list-update lambda that the copied app/epoxy/dispatch/ListUpdateDispatcher
 * runs on a PagingModelCache: applies one update to its model slots. The operands come as the
 * dispatcher passes them: op 0 changed (position, count), 1 inserted (count, position),
 * 2 moved (from, to), 3 removed (count, position).
 */
public final class CacheUpdateAction implements LoadMoreListener<Object> {
    public final PagingModelCache cache;
    public final int first;
    public final int second;
    public final int op;

    public CacheUpdateAction(PagingModelCache cache, int first, int second, int op) {
        this.cache = cache;
        this.first = first;
        this.second = second;
        this.op = op;
    }

    @Override
    public Object invoke() {
        apply(cache.models, first, second, op);
        return kotlin.Unit.INSTANCE;
    }

    static void apply(List<Object> models, int first, int second, int op) {
        switch (op) {
            case 0:
                for (int i = first; i < first + second; i++) models.set(i, null);
                break;
            case 1:
                models.addAll(second, Collections.nCopies(first, null));
                break;
            case 2:
                models.add(second, models.remove(first));
                break;
            default:
                models.subList(second, second + first).clear();
                break;
        }
    }
}

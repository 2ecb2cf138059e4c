package app.epoxy.dispatch;

import functions.LoadMoreListener;

/**
 * Stand-in for the minified list-update lambda that the copied app/epoxy/dispatch/ListUpdateDispatcher
 * runs on a PremiumPurchaseBinding (Epoxy's PagedListModelCache): applies one update to its model
 * slots, with the operands as CacheUpdateAction takes them.
 */
public final class BindingUpdateAction implements LoadMoreListener<Object> {
    public final PremiumPurchaseBinding binding;
    public final int first;
    public final int second;
    public final int op;

    public BindingUpdateAction(PremiumPurchaseBinding binding, int first, int second, int op) {
        this.binding = binding;
        this.first = first;
        this.second = second;
        this.op = op;
    }

    @Override
    public Object invoke() {
        CacheUpdateAction.apply(binding.models, first, second, op);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Turns RecyclerView list-update callbacks into action objects and runs each one at once on the
 * calling thread. Each action carries an operation code: 1 for insert, 3 for remove, 0 for change
 * and 2 for move. dispatch runs the action while holding the target's monitor, so updates are
 * serialized against any other code synchronized on the same target. The kind field picks both the
 * action class and the cast applied to the target.
 */
package app.epoxy.dispatch;

import androidx.recyclerview.widget.ListUpdateCallback;

import functions.LoadMoreListener;

// kind 0 updates a PagingModelCache, any other kind a PremiumPurchaseBinding.
public final class ListUpdateDispatcher implements ListUpdateCallback {
    public final Object target;
    public final int kind;

    public ListUpdateDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInserted(int i, int j) {
        switch (this.kind) {
            // Inserts and removes pass count before position, unlike changes and moves; for
            // example, onInserted(5, 2) builds an action with 2, 5 and code 1.
            default -> this.dispatch(new BindingUpdateAction((PremiumPurchaseBinding)this.target, j, i, 1));
            case 0 -> this.dispatch(new CacheUpdateAction((PagingModelCache)this.target, j, i, 1));
        }
    }

    @Override
    public final void onRemoved(int i, int j) {
        switch (this.kind) {
            default -> this.dispatch(new BindingUpdateAction((PremiumPurchaseBinding)this.target, j, i, 3));
            case 0 -> this.dispatch(new CacheUpdateAction((PagingModelCache)this.target, j, i, 3));
        }
    }

    @Override
    public final void onChanged(int i, int j, final Object o) {
        switch (this.kind) {
            // The change payload o is dropped, so only the two ints reach the action.
            default -> this.dispatch(new BindingUpdateAction((PremiumPurchaseBinding)this.target, i, j, 0));
            case 0 -> this.dispatch(new CacheUpdateAction((PagingModelCache)this.target, i, j, 0));
        }
    }

    @Override
    public final void onMoved(int i, int j) {
        switch (this.kind) {
            default -> this.dispatch(new BindingUpdateAction((PremiumPurchaseBinding)this.target, i, j, 2));
            case 0 -> this.dispatch(new CacheUpdateAction((PagingModelCache)this.target, i, j, 2));
        }
    }

    /**
     * The action runs inside the lock on the caller's thread, so a slow action blocks other
     * threads waiting on the same target. A target of the wrong class fails here with
     * ClassCastException.
     */
    public final void dispatch(final LoadMoreListener loadMoreListener) {
        switch (this.kind) {
            default -> {
                synchronized (((PremiumPurchaseBinding)this.target)) {
                    loadMoreListener.invoke();
                }
            }
            case 0 -> {
                synchronized (((PagingModelCache)this.target)) {
                    loadMoreListener.invoke();
                }
            }
        }
    }
}

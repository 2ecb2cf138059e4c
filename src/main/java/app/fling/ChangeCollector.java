/*
 * Flow collector that moves a scroll state's scroller to the lane of its first visible item
 * whenever that lane differs from the current index. Kind 0 takes Boolean emissions and then
 * clears the owner's signal. Any other kind takes LazyListMeasuredItem emissions and leaves the
 * signal alone. Both branches return Unit at once.
 */
package app.fling;

import kotlin.Unit;

import lazylist.LazyListMeasuredItem;

import flow.PurchaseUpdateListener;

import kotlin.coroutines.Continuation;

public final class ChangeCollector implements PurchaseUpdateListener {
    public final int kind;
    public final ScrollState owner;

    public ChangeCollector(ScrollState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object data, Continuation $continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ((Boolean) data).booleanValue();
                LazyListMeasuredItem info = this.owner.getFirstVisibleItem();
                // With no visible item the target lane falls back to 0. A scroll is requested only
                // on a mismatch; for example, lane 3 against index 1 scrolls to 3.
                int element = 0;
                if (info != null) {
                    element = info.lane;
                }
                if (element != this.owner.getIndex()) {
                    this.owner.scroller.scrollTo(element);
                }
                // Only this branch clears the signal, and it does so after any scroll request.
                this.owner.signal.set(null);
                return unit;
            }
            default: {
                // The cast still fails with ClassCastException on any other emission type.
                LazyListMeasuredItem info2 = (LazyListMeasuredItem) data;
                LazyListMeasuredItem info3 = this.owner.getFirstVisibleItem();
                int element2 = 0;
                if (info3 != null) {
                    element2 = info3.lane;
                }
                if (element2 != this.owner.getIndex()) {
                    this.owner.scroller.scrollTo(element2);
                }
                return unit;
            }
        }
    }
}

/*
 * Suspension state for AutoScrollAdapter.autoScroll. The int, long and ViewPager2 fields keep that
 * method's locals across a suspend, and label marks where it resumes. invokeSuspend re-enters the
 * method with this object.
 */
package ixvelio.app.valvotec.customview;

import androidx.viewpager2.widget.ViewPager2;

import sh.Continuation;

import uh.ContinuationImpl;

public final class PageChangeContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public long J$0;
    public ViewPager2 L$0;
    public Object result;
    public int label;
    public final AutoScrollAdapter this$0;

    public PageChangeContinuation(AutoScrollAdapter autoScrollAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = autoScrollAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entry, marking the call as a resumption through
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.autoScroll(null, 0L, this);
    }
}

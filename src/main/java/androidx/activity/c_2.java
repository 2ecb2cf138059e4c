/*
 * Wraps an l_2 instance as a no-argument callback; invoke calls its reportFullyDrawn and returns
 * null.
 */
package androidx.activity;

import functions.LoadMoreListener;

public final class c_2 implements LoadMoreListener {
    public final l_2 a;

    public c_2(final l_2 a) {
        this.a = a;
    }

    @Override
    public final Object invoke() {
        final l_2 activity = this.a;
        activity.reportFullyDrawn();
        return null;
    }
}

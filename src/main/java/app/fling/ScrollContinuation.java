/*
 * Continuation for a suspended ScrollState.fling call, with fields for the state, index, pending
 * count and velocity kept between suspensions. Resuming re-enters fling with this object.
 */
package app.fling;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
    public ScrollState state;
    public int index;
    public int pending;
    public float velocity;
    public Object result;
    public int label;
    public final ScrollState owner;

    public ScrollContinuation(ScrollState owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells fling that it is resuming this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fling(0, 0.0f, this);
    }
}

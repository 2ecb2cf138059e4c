/*
 * Continuation for a suspended ModuleKey.emit call; resuming records the result and re-enters emit
 * with this object.
 */
package app.fling;

import modules.ModuleKey;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapshotEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ModuleKey owner;

    public SnapshotEmitContinuation(ModuleKey owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption, so emit continues from its recorded label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Resumes SubscriptionRepository.connectBilling. The value the coroutine resumes with is kept in
 * result, label gets its sign bit set, and connectBilling runs again with this object as its
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation1 extends ContinuationImpl {
    public Object result;
    public int label;
    public SubscriptionRepository repository;
    public final SubscriptionRepository owner;

    public RepositoryContinuation1(SubscriptionRepository repository, Continuation cont) {
        super(cont);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.connectBilling(this);
    }
}

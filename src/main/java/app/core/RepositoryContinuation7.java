/*
 * Resumes SubscriptionRepository.loadPurchases: invokeSuspend saves the resumed value in result,
 * sets the top bit of label and calls loadPurchases again with itself. Of the fields, only owner
 * is set at construction.
 */
package app.core;

import kotlin.coroutines.Continuation;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public SubscriptionRepository repository;
    public final SubscriptionRepository owner;

    public RepositoryContinuation7(SubscriptionRepository subscriptionRepository, Continuation continuation) {
        super(continuation);
        this.owner = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPurchases(this);
    }
}

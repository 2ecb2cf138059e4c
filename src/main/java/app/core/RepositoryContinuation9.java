/*
 * Resumes SubscriptionRepository.queryPurchase. On re-entry it passes the productType field as a
 * real argument, and that field is null unless something has assigned it.
 */
package app.core;

import kotlin.coroutines.Continuation;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation9 extends ContinuationImpl {
    public Object result;
    public int label;
    public String productType;
    public SubscriptionRepository repository;
    public final SubscriptionRepository owner;

    public RepositoryContinuation9(SubscriptionRepository owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryPurchase(this.productType, this);
    }
}

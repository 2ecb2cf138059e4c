/*
 * Continuation for SubscriptionRepository.getMaxDiscount. Each resumption stores the value, marks
 * label with Integer.MIN_VALUE and re-enters getMaxDiscount with itself, returning whatever that
 * call returns, including a suspension marker.
 */
package app.core;

import kotlin.coroutines.Continuation;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public SubscriptionRepository repository;
    public final SubscriptionRepository owner;

    public RepositoryContinuation4(SubscriptionRepository repository, Continuation cont) {
        super(cont);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getMaxDiscount(this);
    }
}

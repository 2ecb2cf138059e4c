/*
 * Connects the billing client's setup callback to a suspended connect call. a resumes the waiting
 * continuation with whether billingResult.a is 0, then sets the repository's isConnecting flow to
 * false. The flag is cleared even when the continuation is no longer active.
 */
package app.core;

import com.android.billingclient.api.BillingResult;

import dispatch.CancellableContinuation;
import dispatch.CancellableContinuationImpl;
import flows.StateFlow;
import runtime.Intrinsics;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class BillingSetupListener implements com.android.billingclient.api.e_2 {
    public final CancellableContinuation continuation;
    public final SubscriptionRepository repository;

    public BillingSetupListener(CancellableContinuationImpl continuation, SubscriptionRepository subscriptionRepository) {
        this.continuation = continuation;
        this.repository = subscriptionRepository;
    }

    @Override
    public final void a(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A cancelled or already finished continuation is not resumed again.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Boolean.valueOf(billingResult.a == 0));
        }
        // The attempt is over, so the connecting flag is cleared.
        StateFlow stateFlow = this.repository.isConnecting;
        Object value;
        // Retries compareAndSet until it wins, so the flag ends false whatever another thread
        // wrote meanwhile.
        do {
            value = stateFlow.getValue();
            ((Boolean) value).booleanValue();
        } while (!stateFlow.compareAndSet(value, Boolean.FALSE));
    }
}

/*
 * View model holding a subscription repository and an integer state flow, with a method that
 * starts UpdateStateCoroutine.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

public abstract class SubscriptionActivity extends EditorViewModel {

    public final SubscriptionRepository repository;
    /**
     * Starts at 0, boxed as an Integer.
     */
    public final MutableStateFlow loadingState2;

    public SubscriptionActivity(SubscriptionRepository subscriptionRepository) {
        super();
        this.repository = subscriptionRepository;
        loadingState2 = StateFlowKt.MutableStateFlow(0);
    }

    /**
     * Uses the default start, so the coroutine is scheduled at once and is cancelled together with
     * the view model scope.
     */
    public final void collectSubscription() {
        // Starts UpdateStateCoroutine in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateStateCoroutine(this, null));
    }
}

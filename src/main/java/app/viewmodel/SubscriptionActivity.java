package app.viewmodel;

import com.bumptech.glide.ScopeProvider;

import coroutines.CoroutineLauncher;
import flow.StateFlow;
import flows.FlowFactory;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

public abstract class SubscriptionActivity extends EditorViewModel {

    public final SubscriptionRepository repository;
    public final StateFlow loadingState2;

    /**
     * The repository is assigned after super(), so the superclass constructor cannot read it.
     */
    public SubscriptionActivity(SubscriptionRepository subscriptionRepository) {
        super();
        this.repository = subscriptionRepository;
        // The loading state starts at 0.
        loadingState2 = FlowFactory.stateFlowOf(0);
    }

    public final void collectSubscription() {
        // Starts UpdateStateCoroutine in the scope returned by ScopeProvider.viewModelScope.
        CoroutineLauncher.launch(ScopeProvider.viewModelScope(this), null, 0, new UpdateStateCoroutine(this, null), 3);
    }
}

package app.dialog;

import app.viewmodel.SubscriptionActivity;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class DownloadViewModel extends SubscriptionActivity {
   /** The best remote plan's discount percent, which the pro row's sale badge shows (0 hides it). */
   public final kotlinx.coroutines.flow.StateFlow<Integer> salePercentFlow =
         kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(settings.SettingViewModelKt.bestPlanDiscount());

   public DownloadViewModel(SubscriptionRepository repository) {
      super(repository);
      // Subscription collection starts as soon as the view model is constructed.
      this.collectSubscription();
   }
}

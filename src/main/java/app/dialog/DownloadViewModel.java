package app.dialog;

import app.viewmodel.SubscriptionActivity;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class DownloadViewModel extends SubscriptionActivity {
   public DownloadViewModel(SubscriptionRepository repository) {
      super(repository);
      // Subscription collection starts as soon as the view model is constructed.
      this.collectSubscription();
   }
}

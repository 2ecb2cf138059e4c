// Stand-in for the AdColony SDK's interstitial listener under the name androidx/activity/f_2 gives it
// (told an interstitial closed; nothing unless overridden); under the same name Play Billing's
// log-event builder (createBillingEvent: the reason, the operation and the result).
package ui;

import app.bridge.InterstitialAd;

import com.android.billingclient.api.j_2;

public class ViewFinder {
    public void onInterstitialClosed(InterstitialAd ad) {
    }

    public static BillingEvent createBillingEvent(int reason, int operation, j_2 result) {
        return new BillingEvent(reason, operation, result);
    }

    public static final class BillingEvent {
        public final int reason;
        public final int operation;
        public final j_2 result;

        public BillingEvent(int reason, int operation, j_2 result) {
            this.reason = reason;
            this.operation = operation;
            this.result = result;
        }

        @Override
        public String toString() {
            return "reason " + reason + ", operation " + operation + ": " + result.result;
        }
    }
}

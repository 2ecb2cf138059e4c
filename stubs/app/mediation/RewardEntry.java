// Stand-in for the AdColony mediation adapter's rewarded-ad entry (app/bridge/DispatchTask): the
// callback told when the video completes and the reward is earned.
package app.mediation;

public class RewardEntry {
    public Callback callback;

    public interface Callback {
        void onVideoComplete();

        void onUserEarnedReward(com.android.billingclient.api.i_2 reward);
    }
}

// Stand-in for the AdColony mediation adapter's signal holder (app/bridge/DispatchTask): the Mobile Ads
// callbacks told the collected signals or a failure.
package app.signals;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

public class SignalHolder {
    public final Object callbacks;

    public SignalHolder(SignalCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onFailure() {
        ((SignalCallbacks) callbacks).onFailure("Failed to collect signals: empty");
    }
}

// Stand-in for Mobile Ads' SignalCallbacks (play-services-ads isn't served): told the collected bidding
// signals or a failure.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(String error);
}

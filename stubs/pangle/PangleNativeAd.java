// Stand-in for Google Mobile Ads' Pangle native-ad mapper (the Pangle mediation adapter): the
// callback it reports clicks and impressions to, set once the ad loads (never, here).
package pangle;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class PangleNativeAd {
    public MediationNativeAdCallback adCallback;
}

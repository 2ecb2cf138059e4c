// Stand-in for Google Mobile Ads' mediation native-ad callback (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void reportAdClicked();

    void reportAdImpression();
}

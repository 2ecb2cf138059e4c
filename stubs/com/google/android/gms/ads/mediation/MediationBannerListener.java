// Stand-in for Google Mobile Ads' mediation banner listener (see com.google.android.gms.ads.MobileAds):
// the calls a mediation adapter reports its banner's events by.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * There is no onAdClosed here, unlike the SDK's listener, which also reports the banner closing.
 */
public interface MediationBannerListener {
    void onAdLoaded(MediationBannerAdapter adapter);

    void onAdFailedToLoad(MediationBannerAdapter adapter, AdError error);

    void onAdOpened(MediationBannerAdapter adapter);

    void onAdClicked(MediationBannerAdapter adapter);

    void onAdLeftApplication(MediationBannerAdapter adapter);
}

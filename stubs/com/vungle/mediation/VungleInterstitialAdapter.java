// Stand-in for Google Mobile Ads' Vungle banner/interstitial mediation adapter: the banner listener
// it reports to and its banner creation; no Vungle ad loads here.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public class VungleInterstitialAdapter implements MediationBannerAdapter {
    public MediationBannerListener mediationBannerListener;

    /** Creates the banner for the loaded ad and tells the banner listener it loaded. */
    public void createBanner() {
        if (mediationBannerListener != null) {
            mediationBannerListener.onAdLoaded(this);
        }
    }
}

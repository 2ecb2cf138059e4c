// Stand-in for the Vungle SDK's BaseAdListener under its minified name (app/bridge2/TaggedHolder
// implements it); no ad loads here, so nothing calls it.
package com.vungle.ads;

public interface u_2 {
    void onAdClicked(BaseAd ad);

    void onAdEnd(BaseAd ad);

    void onAdFailedToLoad(BaseAd ad, VungleError error);

    void onAdFailedToPlay(BaseAd ad, VungleError error);

    void onAdImpression(BaseAd ad);

    void onAdLeftApplication(BaseAd ad);

    void onAdLoaded(BaseAd ad);

    void onAdStart(BaseAd ad);
}

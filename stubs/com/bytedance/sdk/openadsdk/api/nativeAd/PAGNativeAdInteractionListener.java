// Stand-in for the Pangle SDK's native-ad interaction listener (app/bridge2/TaggedHolder implements
// it); the Pangle SDK is not served and its ads never show here.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}

// Stand-in for Google Mobile Ads' Vungle mediation adapter: only its error conversion.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;

public final class VungleMediationAdapter {
    public static final String VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads";

    private VungleMediationAdapter() {}

    /** The Vungle error as a Google Mobile Ads error in the Vungle SDK's domain. */
    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getErrorMessage(), VUNGLE_SDK_ERROR_DOMAIN);
    }
}

// Stand-in for Google Mobile Ads' mediation banner adapter interface (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}

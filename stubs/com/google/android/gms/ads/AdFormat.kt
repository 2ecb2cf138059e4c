// Stand-in for the Google Mobile Ads SDK's ad formats (see MobileAds), as ads/query/QueryInfoGenerator
// asks signals for them.
package com.google.android.gms.ads

enum class AdFormat { BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD }

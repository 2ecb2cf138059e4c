// Stand-in for the Google Mobile Ads SDK's initialisation status (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.initialization

class InitializationStatus(val adapterStatusMap: Map<String, Any>)

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

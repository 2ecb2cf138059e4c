// Stand-in for the Google Mobile Ads SDK's bidding signal (QueryInfo) and its generation (see
// com.google.android.gms.ads.MobileAds): without the SDK no signal is made, so every generation
// fails, on the main thread.
package com.google.android.gms.ads.query

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdRequest

class QueryInfo(val query: String) {
    companion object {
        @JvmStatic
        fun generate(context: Context, format: AdFormat, request: AdRequest, callback: QueryInfoGenerationCallback) {
            Handler(Looper.getMainLooper()).post { callback.onFailure("Signals are unavailable: the ads SDK is not present.") }
        }
    }
}

abstract class QueryInfoGenerationCallback {
    open fun onSuccess(queryInfo: QueryInfo) {}

    open fun onFailure(error: String) {}
}

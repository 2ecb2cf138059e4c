// Stand-in for Google Mobile Ads' AdColony mediation adapter: only the shared app options.
package com.google.ads.mediation.adcolony

import com.adcolony.sdk.AdColonyAppOptions

class AdColonyMediationAdapter {
    companion object {
        private val appOptions = AdColonyAppOptions()

        @JvmStatic
        fun getAppOptions(): AdColonyAppOptions = appOptions
    }
}

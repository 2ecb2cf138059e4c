// Stand-in for an internal helper of the Google Mobile Ads SDK that the notification set-up calls
// first; the ads SDK isn't here, so it has nothing to prepare.
package com.google.android.gms.ads.internal.util

object a_2 {
    @JvmStatic
    fun p() {}
}

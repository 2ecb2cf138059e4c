// Stand-in for the Mintegral (MBridge) SDK (mediation partner of Google Mobile Ads), which isn't
// served here: the SDK object keeps the consent status it is given; no ad fills.
package com.mbridge.msdk.out

import android.content.Context

object MBridgeSDKFactory {
    private val sdk = MBridgeSDK()

    @JvmStatic
    fun getMBridgeSDK(): MBridgeSDK = sdk
}

class MBridgeSDK {
    /** The last consent status set (1 granted, 0 denied), or null. */
    var consentStatus: Int? = null
        private set

    fun setConsentStatus(context: Context, status: Int) { consentStatus = status }
}

/*
 * Starts MainActivity with remote flags activated and IAB TCF answers written to the default
 * SharedPreferences. It then checks what each mediation partner SDK was told about GDPR consent,
 * and whether the Mobile Ads SDK started, seen through MobileAds.initializationStatus becoming
 * non-null. ConsentState.hasAdConsent is tested directly on the same preference keys. The ad
 * manager's canInitAds is shown to turn false without consent, under a VERSION_ENABLE_ADMOB value
 * or for a pro user, and true under the consent override. setUp and tearDown reset the SDK status,
 * the remote values and the pro flag, so each test starts from nothing.
 */
package ixvelio.app.valvotec.ads

import android.os.Looper
import android.preference.PreferenceManager
import app.ads.init.ConsentState
import com.adcolony.sdk.AdColonyAppOptions
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.android.gms.ads.MobileAds
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.home.waitFor
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.util.setProUserFlag
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** MainActivity's start: consent, the partners' GDPR status and the ads SDK (app/ads/init). */
@RunWith(RobolectricTestRunner::class)
class AdsConsentStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()
    private val tcf = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun setUp() {
        // Cleared so that waiting for a non-null status only passes once this test's start has
        // initialised the SDK.
        MobileAds.initializationStatus = null
    }

    @After
    fun tearDown() {
        server.stop()
        yc.g_2.E().activate(emptyMap())
        runBlocking { setProUserFlag(false) }
        stopKoin()
    }

    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A consent form's stored TCF answers: purposes 1-10 [purposes], vendor 755 consent [vendor]. */
    private fun storeTcf(purposes: String, vendor: Boolean) {
        // gdprApplies set to 1 puts the user under GDPR, and CmpSdkVersion "2" is what Vungle
        // later receives as its message version. The vendor string holds one character per vendor
        // id starting from 1, so 754 zeros put the flag at vendor 755.
        tcf.edit().putInt("IABTCF_gdprApplies", 1).putString("IABTCF_TCString", "CP-standin")
            .putString("IABTCF_CmpSdkVersion", "2").putString("IABTCF_PurposeConsents", purposes)
            .putString("IABTCF_VendorConsents", "0".repeat(754) + if (vendor) "1" else "0").apply()
    }

    /**
     * Read after start-up, so it reflects the options the app set on the AdColony adapter.
     */
    private val adColony: AdColonyAppOptions get() = AdColonyMediationAdapter.getAppOptions()

    @Test
    fun consentedUserUnderGdprGetsPartnersConsentAndTheSdkStarts() {
        yc.g_2.E().activate(mapOf("IS_GDPR_ENABLED" to "true"))
        storeTcf("1111111111", vendor = true)
        startMain()
        waitFor("the ads SDK start") { MobileAds.initializationStatus != null }

        // Each partner is given consent in its own form: MBridge status 1, AdColony "1" under
        // GDPR, Vungle true, InMobi "1" with consent available, and Unity metadata true.
        assertEquals(1, MBridgeSDKFactory.getMBridgeSDK().consentStatus)
        assertTrue(adColony.getPrivacyFrameworkRequired("GDPR"))
        assertEquals("1", adColony.getPrivacyConsentString("GDPR"))
        assertEquals(true, VunglePrivacySettings.gdprStatus)
        assertEquals("2", VunglePrivacySettings.gdprMessageVersion)
        assertEquals("1", InMobiConsent.getConsentObj()!!.getString("gdpr"))
        assertTrue(InMobiConsent.getConsentObj()!!.getBoolean("gdpr_consent_available"))
        assertEquals(true, MetaData.committed["gdpr.consent"])
    }

    @Test
    fun refusedVendorConsentIsPassedOnAsDeniedAndTheSdkStillStarts() {
        yc.g_2.E().activate(mapOf("IS_GDPR_ENABLED" to "true"))
        storeTcf("1111111111", vendor = false)
        startMain()
        waitFor("the ads SDK start") { MobileAds.initializationStatus != null }

        // Vendor 755 is refused while all purposes are consented, so every partner is told consent
        // is denied, yet the SDK is still started.
        assertEquals(0, MBridgeSDKFactory.getMBridgeSDK().consentStatus)
        assertEquals("0", adColony.getPrivacyConsentString("GDPR"))
        assertEquals(false, VunglePrivacySettings.gdprStatus)
        assertEquals(false, MetaData.committed["gdpr.consent"])
    }

    @Test
    fun outsideGdprEveryPartnerIsToldConsentIsGranted() {
        // GDPR checks on, but no form answer says that GDPR applies to this user.
        yc.g_2.E().activate(mapOf("IS_GDPR_ENABLED" to "true"))
        startMain()
        waitFor("the ads SDK start") { MobileAds.initializationStatus != null }

        // With no stored answers, GDPR is marked as not required, consent is still granted, and
        // Vungle's message version stays empty.
        assertEquals(1, MBridgeSDKFactory.getMBridgeSDK().consentStatus)
        assertFalse(adColony.getPrivacyFrameworkRequired("GDPR"))
        assertEquals("", VunglePrivacySettings.gdprMessageVersion)
        assertFalse(InMobiConsent.getConsentObj()!!.getBoolean("gdpr_consent_available"))
    }

    @Test
    fun noAdsStartWithoutConsentForAProUserOrBelowTheAdmobVersion() {
        // GDPR applies and no consent has been stored yet: the update cannot allow ads.
        yc.g_2.E().activate(mapOf("IS_GDPR_ENABLED" to "true"))
        // Only gdprApplies is stored, with no purpose or vendor strings.
        tcf.edit().putInt("IABTCF_gdprApplies", 1).apply()
        val activity = startMain()
        assertNull(MobileAds.initializationStatus)
        assertFalse(activity.adManager.canInitAds())
        // The override accepts ads although the form disallows them.
        activity.adManager.consent.consentOverride = true
        assertTrue(activity.adManager.canInitAds())

        // Clearing the answers takes GDPR out of the way, so only the version flag blocks ads in
        // the next start.
        tcf.edit().clear().apply()
        yc.g_2.E().activate(mapOf("VERSION_ENABLE_ADMOB" to "4.0.2"))
        // A fresh MainActivity built after the change reads the new value.
        assertFalse(startMain().adManager.canInitAds())
        assertNull(MobileAds.initializationStatus)

        yc.g_2.E().activate(emptyMap())
        runBlocking { setProUserFlag(true) }
        // With no remote flags left, the pro flag alone keeps ads off.
        assertFalse(startMain().adManager.canInitAds())
        assertNull(MobileAds.initializationStatus)
    }

    @Test
    fun adConsentNeedsPurposeOneAndVendorConsentAndEachFlexiblePurposeOnTheVendorsBasis() {
        // ConsentState is read directly against the preferences the test writes, without starting
        // an activity.
        val consent = ConsentState(app)
        val vendor = "0".repeat(754) + "1"
        // Writes all four consent and legitimate-interest strings each time, so no value from an
        // earlier case is left behind.
        fun answers(purposes: String, vendorConsent: String, purposeInterest: String = "", vendorInterest: String = "") =
            tcf.edit().putString("IABTCF_PurposeConsents", purposes).putString("IABTCF_VendorConsents", vendorConsent)
                .putString("IABTCF_PurposeLegitimateInterests", purposeInterest)
                .putString("IABTCF_VendorLegitimateInterests", vendorInterest).commit()

        answers("1111111111", vendor)
        // Every purpose and the vendor are consented.
        assertTrue(consent.hasAdConsent())
        // Purpose 1 missing.
        answers("0111111111", vendor)
        assertFalse(consent.hasAdConsent())
        // Purposes 2, 7, 9 and 10 by legitimate interest, with the vendor's interest.
        answers("1000000000", vendor, "0111111111", vendor)
        assertTrue(consent.hasAdConsent())
        // Purpose 7 by interest only while the vendor has consent only.
        answers("1100000011", vendor, "0000001000", "")
        // Purpose 7 rests on legitimate interest, but the vendor's interest string has no entry
        // for it, so consent fails.
        assertFalse(consent.hasAdConsent())
        // Nothing stored.
        tcf.edit().clear().commit()
        assertFalse(consent.hasAdConsent())
    }
}

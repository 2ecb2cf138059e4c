/*
 * Checks the settings screen's visibility rules and the watermark switch's starting state. Each
 * test writes its inputs first, whether default preferences, the pro-user flag or a map given to
 * yc.g_2.E().activate, and only then builds SettingActivity through open, because the assertions
 * read the views right after creation. The banner test is the exception: it changes the pro flag
 * on a running screen and polls for the change. tearDown sets the pro flag back to false, calls
 * activate with an empty map and stops Koin.
 */
package ixvelio.app.valvotec.settings

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import ixvelio.app.valvotec.home.waitFor
import ixvelio.app.valvotec.screen.setting.SettingActivity
import ixvelio.app.valvotec.util.setProUserFlag
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The settings screen's rules: the privacy choices row, the premium banner, a stored watermark. */
@RunWith(RobolectricTestRunner::class)
class SettingRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        runBlocking { setProUserFlag(false) }
        yc.g_2.E().activate(emptyMap())
        stopKoin()
    }

    private fun open(): SettingActivity {
        val activity = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * IABTCF_gdprApplies is the IAB TCF key in the default preferences, where 1 means GDPR
     * applies; commit writes synchronously, so the value is there before the screen opens.
     */
    private fun gdprApplies() = PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("IABTCF_gdprApplies", 1).commit()

    @Test
    fun privacyChoicesShowWhenEnabledAndRequiredAndOpenTheConsentForm() {
        // Without the gdprApplies key the row stays hidden.
        assertEquals(View.GONE, open().binding.layoutPrivacySettings.visibility)

        gdprApplies()
        val activity = open()
        assertEquals(View.VISIBLE, activity.binding.layoutPrivacySettings.visibility)
        activity.binding.layoutPrivacySettings.performClick()
        // The click shows an AlertDialog, which Robolectric keeps as the latest one.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()!!.isShowing)
    }

    @Test
    fun privacyChoicesHideWhenTheRemoteSwitchIsOff() {
        gdprApplies()
        // The switch is passed as the string false; the map holds strings only.
        yc.g_2.E().activate(mapOf("IS_PRIVACY_OPTIONS_ENABLED" to "false"))
        assertEquals(View.GONE, open().binding.layoutPrivacySettings.visibility)
    }

    @Test
    fun bannerShowsTheBestPlansDiscountAndHidesForAProUser() {
        // Plan b is marked is_best, so its 50% is the discount shown, though plan a with 20% comes
        // first in the list.
        yc.g_2.E().activate(mapOf("PREMIUM_PLANS" to """[{"product_id":"a","discount":"20%"},{"product_id":"b","is_best":true,"discount":"50%"}]"""))
        val activity = open()
        val banner = activity.binding.premiumBanner
        assertEquals(View.VISIBLE, banner.visibility)
        // The discount text gets a minus sign in front: 50% shows as -50%.
        assertEquals("-50%", banner.discountView.text.toString())
        assertTrue(banner.discountView.isShown)

        runBlocking { setProUserFlag(true) }
        // The banner hides some time after the flag changes, not at once, so the test polls.
        waitFor("the banner to hide") { banner.visibility == View.GONE }
        // A pro user also loses the Upgrade row.
        assertEquals(View.GONE, activity.binding.layoutUpgrade.visibility)
    }

    @Test
    fun storedWatermarkOffStartsTheSwitchOff() {
        // A stored false outranks the switch's default of on; it is written before open so the
        // screen reads it at creation.
        app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("enable_watermark", false).commit()
        assertFalse(open().binding.switchWatermark.isChecked)
    }
}

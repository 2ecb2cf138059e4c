/*
 * Checks what each row of the settings screen does when clicked, under Robolectric. Tests build
 * SettingActivity through open, or in the first test reach it from MainActivity's home fragment
 * and build it from the Intent that fragment started; then they click a row and inspect the next
 * started Intent, a dialog fragment or a value in the snap_edit preferences. A server on port 8089
 * requiring a JWT with the api_key string is made with each test instance and stopped in tearDown,
 * along with Koin.
 */
package ixvelio.app.valvotec.settings

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.dialog.RatingDialog
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.home.waitFor
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import ixvelio.app.valvotec.screen.setting.SettingActivity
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
import stubs.server.StandInServer

/** The settings screen as the home menu opens it: each row's job. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** The Intent the home menu builds (MenuClickListener), started as the menu starts it. */
    private fun open(): SettingActivity {
        val activity = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
        // Idling the main looper runs what the screen posted during setup, so rows and switches
        // hold their loaded state before a test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun homeMenuOpensSettingsWhichShowsTheVersionAndGoesBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home screens sit in a NavHostFragment; its child manager's primary navigation
        // fragment is the current destination, here HomeFragment.
        val host = main.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // addButton is the control that starts SettingActivity, as the next assertion checks.
        home.addButton.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, started.component!!.className)

        // Robolectric only records started Intents, so the test builds SettingActivity from the
        // captured one to run it with whatever extras the home screen gave.
        val activity = Robolectric.buildActivity(SettingActivity::class.java, started).setup().get()
        assertEquals("Version 4.0.3", activity.binding.txtVersion.text.toString())
        assertEquals("ValvoTec", activity.binding.txtAppName.text.toString())
        activity.binding.btnBack.performClick()
        // Back finishes the screen rather than starting another one.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rateShowsTheRatingDialogAndShareSendsTheStoreLink() {
        val activity = open()
        activity.binding.layoutRateApp.performClick()
        // Idling lets the dialog's fragment transaction run before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is RatingDialog })

        activity.binding.layoutShareApp.performClick()
        // Share wraps an ACTION_SEND Intent in a chooser, so the Intent carrying the link is read
        // from the chooser's EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The one-argument getParcelableExtra is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=ixvelio.app.valvotec", send.getStringExtra(Intent.EXTRA_TEXT))
        // The submitted_sharing flag may be written after the chooser starts, so it is polled
        // rather than read once.
        waitFor("the sharing flag") {
            app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("submitted_sharing", false)
        }
    }

    @Test
    fun watermarkSwitchStartsOnAndStoresItsState() {
        val activity = open()
        // With nothing stored under enable_watermark, the switch starts checked.
        assertTrue(activity.binding.switchWatermark.isChecked)
        activity.binding.switchWatermark.performClick()
        // One click turns the switch off and stores false; the read defaults to true, so a missing
        // key would fail this too.
        assertFalse(app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("enable_watermark", true))
    }

    @Test
    fun linksUpgradeAndFeedbackStartTheirScreens() {
        val activity = open()
        val shadow = shadowOf(activity)
        activity.binding.layoutTermsOfUse.performClick()
        assertEquals(app.getString(R.string.terms_of_service_url), shadow.nextStartedActivity.dataString)
        activity.binding.layoutPrivacyPolicy.performClick()
        assertEquals(app.getString(R.string.terms_and_policy_url), shadow.nextStartedActivity.dataString)

        activity.binding.layoutUpgrade.performClick()
        val premium = shadow.nextStartedActivity
        assertEquals("ixvelio.app.valvotec.screen.premium.PremiumPlanActivity", premium.component!!.className)
        assertEquals("setting_premium_plan", premium.getStringExtra("source"))

        activity.binding.layoutFeedback.performClick()
        val mail = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail subject carries the version name 4.0.3, the same one the version row shows in
        // the first test.
        assertEquals("ValvoTec feedback (version 4.0.3)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}

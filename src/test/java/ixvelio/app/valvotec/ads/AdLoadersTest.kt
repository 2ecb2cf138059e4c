/*
 * Starts MainActivity under Robolectric with a StandInServer on port 8089 and exercises the
 * rewarded and interstitial loaders of its ad manager. A rewarded show either answers at once or
 * parks its completion in loader.callback until a load ends. The tests read that field to tell the
 * two cases apart and poll with waitFor for the result. Remote values set through activate and the
 * pro flag decide whether an ad is wanted, and tearDown resets both so that one test's setup does
 * not leak into the next.
 */
package ixvelio.app.valvotec.ads

import android.app.Activity
import android.os.Looper
import app.ads.init.RewardedAdCallback
import app.ads.init.RewardedLoader
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.home.waitFor
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.util.setProUserFlag
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PrefsUtils
import stubs.server.StandInServer

/** The rewarded and interstitial loaders of MainActivity's ad manager, against the ads stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdLoadersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        server.stop()
        // An empty map replaces any AD_CONFIG the previous test activated.
        yc.g_2.E().activate(emptyMap())
        runBlocking { setProUserFlag(false) }
        stopKoin()
    }

    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun rewardedAdThatDoesNotFillLetsTheUserGoOn() {
        val activity = startMain()
        val loader = activity.adManager.rewardedLoader
        var result: Boolean? = null
        loader.show(activity) { result = it }
        // Waiting for the load.
        assertNull(result)
        assertNotNull(loader.callback)
        // The load does not fill, so the completion gets true, which lets the user go on, and the
        // pending callback is cleared.
        waitFor("the rewarded load") { result != null }
        assertEquals(true, result)
        assertNull(loader.callback)
    }

    @Test
    fun interstitialThatDoesNotFillGoesOnAtOnce() {
        val activity = startMain()
        var done = 0
        activity.adManager.interstitialLoader.show(activity) { done++ }
        // When no interstitial fills, show calls the completion before it returns, and a second
        // call after idling does the same.
        assertEquals(1, done)
        shadowOf(Looper.getMainLooper()).idle()
        activity.adManager.interstitialLoader.show(activity) { done++ }
        assertEquals(2, done)
    }

    @Test
    fun freeSessionsAndSavesFromAdConfigAndAProUserLoadNoAd() {
        val activity = startMain()
        val loader = activity.adManager.rewardedLoader
        val prefs = PrefsUtils.prefs()
        // Returns whether show had to park the completion while an ad loaded. In either case the
        // result must end up true.
        fun waitsForAnAd(): Boolean {
            var result: Boolean? = null
            loader.show(activity) { result = it }
            val waiting = loader.callback != null
            waitFor("the rewarded result") { result != null }
            assertEquals(true, result)
            return waiting
        }
        yc.g_2.E().activate(mapOf("AD_CONFIG" to """{"rewarded":{"number_session_free_ads":3,"number_save_free_ads":2}}"""))
        prefs.edit().putLong("SESSION_COUNTER", 3).putInt("SAVED_IMAGE_COUNT", 5).commit()
        // Session 3 is still within the 3 free sessions, so no ad is waited for, even though 5
        // saves is past the 2 free saves.
        assertFalse(waitsForAnAd())
        prefs.edit().putLong("SESSION_COUNTER", 4).putInt("SAVED_IMAGE_COUNT", 1).commit()
        // Session 4 is past the free sessions, but 1 save is still under the 2 free saves.
        assertFalse(waitsForAnAd())
        prefs.edit().putInt("SAVED_IMAGE_COUNT", 2).commit()
        // Session 4 with 2 saves uses up both allowances, so the loader waits for an ad.
        assertTrue(waitsForAnAd())
        // Free for a day after the install.
        yc.g_2.E().activate(mapOf("AD_CONFIG" to """{"rewarded":{"number_time_free_ads":86400000}}"""))
        val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // getInternalMutablePackageInfo lets the test move firstInstallTime. An install one hour
        // ago falls inside the 86,400,000 ms (one day) of free time.
        installed.firstInstallTime = System.currentTimeMillis() - 3_600_000L
        assertFalse(waitsForAnAd())
        // Two days after install, the free time is over.
        installed.firstInstallTime = System.currentTimeMillis() - 2 * 86_400_000L
        assertTrue(waitsForAnAd())
        // A config for the other format only.
        yc.g_2.E().activate(mapOf("AD_CONFIG" to """{"interstitial":{"number_session_free_ads":9}}"""))
        // Rewarded reads only its own section, so an interstitial-only config leaves it loading an
        // ad.
        assertTrue(waitsForAnAd())

        yc.g_2.E().activate(emptyMap())
        runBlocking { setProUserFlag(true) }
        assertFalse(waitsForAnAd())
    }

    @Test
    fun rewardedCallbackReportsTheRewardOnDismissAndGoOnWhenTheShowFails() {
        // A RewardedAd whose show does nothing, so the callback's events can be fired by hand.
        val ad = object : RewardedAd() {
            override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {}
        }
        val loader = RewardedLoader(app)
        val results = mutableListOf<Boolean>()
        val earned = Ref.BooleanRef()
        val callback = RewardedAdCallback(ad, { results += it }, earned, loader)

        ad.fullScreenContentCallback = callback
        loader.callback = {}
        callback.onAdShowedFullScreenContent()
        assertNull(loader.callback)
        // Dismissed with no reward earned, the callback reports false and detaches itself from the
        // ad.
        callback.onAdDismissedFullScreenContent()
        assertNull(ad.fullScreenContentCallback)
        earned.element = true
        // Dismissed after earning the reward, the callback reports true.
        callback.onAdDismissedFullScreenContent()
        ad.fullScreenContentCallback = callback
        // A failed show also reports true, so the user is not blocked, and the callback detaches
        // again.
        callback.onAdFailedToShowFullScreenContent(AdError(0, "Ad was already shown", "com.google.android.gms.ads"))
        assertNull(ad.fullScreenContentCallback)
        assertEquals(listOf(false, true, true), results)
    }
}

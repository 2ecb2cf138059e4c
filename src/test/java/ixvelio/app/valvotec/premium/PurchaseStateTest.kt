package ixvelio.app.valvotec.premium

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.home.waitFor
import ixvelio.app.valvotec.util.DataStoreLoader
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * The purchase state: the premium screen queries the owned purchases, acknowledges them, reports
 * them to the server's transaction endpoint, stores them, and PRO_USER follows; restore and the
 * management link.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseStateTest {
    private val server = StandInServer(8089)
        .requireJwt(RuntimeEnvironment.getApplication().getString(R.string.api_key)).start()
    /**
     * A getter, so the preferences are fetched from the current application on every read.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        PremiumScreen.clearFlags()
        // A fixed ANDROID_ID, so the deviceID sent in the transaction report can be asserted
        // exactly.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f2c1a9e8d7b6c4a")
    }

    @After
    fun tearDown() {
        try {
            server.stop()
            BillingStandIn.resetForTest()
            PremiumScreen.closeAll()
            PremiumScreen.clearFlags()
        } finally {
            stopKoin()
        }
    }

    private fun entitled(): Boolean {
        // checkEntitled runs on the IO dispatcher, not on the main looper that the loop below
        // pumps.
        val read = GlobalScope.async(Dispatchers.IO) { DataStoreLoader().checkEntitled() }
        waitFor("the PRO_USER flag") { read.isCompleted }
        // getCompleted returns the finished Deferred's Boolean.
        return read.getCompleted()
    }

    @Test
    fun anOwnedSubscriptionIsAcknowledgedReportedAndMakesTheUserPremium() {
        val token = BillingStandIn.addPurchaseForTest("premium_yearly", BillingClient.ProductType.SUBS)
        // Taken before the screen opens, so the expected expiry is computed from a time close to
        // the purchase.
        val bought = System.currentTimeMillis()
        // rows = 0 because an owned plan replaces the plan list.
        val activity = PremiumScreen.open(rows = 0)

        // entitled() pumps the looper itself, so this condition advances the app while it waits.
        // Both the flag and the expiry key must be present.
        waitFor("PRO_USER") { entitled() && prefs.contains("SUBSCRIPTION_EXPIRED_AT") }
        assertEquals(token, prefs.getString("PURCHASE_TOKEN", null))
        assertEquals("Premium Yearly", prefs.getString("SUBSCRIPTION_TYPE", null))
        assertFalse(prefs.getBoolean("IS_LIFETIME", true))
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=premium_yearly&package=ixvelio.app.valvotec",
            prefs.getString("SUBSCRIPTION_MANAGEMENT_URL", null)
        )
        // The expiry is the purchase time moved forward by the plan's period (P1Y).
        val expected = Calendar.getInstance().apply { timeInMillis = bought; add(Calendar.YEAR, 1) }.timeInMillis
        assertTrue(Math.abs(prefs.getLong("SUBSCRIPTION_EXPIRED_AT", 0) - expected) < 60_000)

        // Acknowledged with the store, and reported once with a signature the server accepts.
        waitFor("the transaction report") { server.transactions.isNotEmpty() }
        // single() requires exactly one report.
        assertEquals("premium_yearly", server.transactions.single()["sub_id"])
        assertEquals("5f2c1a9e8d7b6c4a", server.transactions.single()["deviceID"])
        // The purchases are queried again after the report is sent, so the acknowledged one comes later.
        waitFor("the acknowledged purchase") { activity.getViewModel().repository.purchases.value?.singleOrNull()?.isAcknowledged == true }

        // The screen shows the owned plan instead of the list; its link opens the management page.
        waitFor("the premium state") { activity.binding.tvViewDetail.visibility == View.VISIBLE }
        // The owned state hides the plan list.
        assertEquals(View.GONE, activity.binding.rvSubscription.visibility)
        activity.binding.tvViewDetail.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(prefs.getString("SUBSCRIPTION_MANAGEMENT_URL", null), intent.dataString)
    }

    @Test
    fun aLifetimePurchaseIsStoredAsLifetime() {
        BillingStandIn.addPurchaseForTest("premium_lifetime", BillingClient.ProductType.INAPP)
        PremiumScreen.open(rows = 0)
        // Here IS_LIFETIME must be true, where the subscription test saw false.
        waitFor("PRO_USER") { entitled() && prefs.getBoolean("IS_LIFETIME", false) }
        assertEquals("Premium Lifetime", prefs.getString("SUBSCRIPTION_TYPE", null))
        // A reopened screen shows the owned lifetime plan.
        val reopened = PremiumScreen.open(rows = 0)
        waitFor("the premium state") { reopened.binding.tvViewDetail.visibility == View.VISIBLE }
        // With a lifetime plan owned, the subscribe button is hidden too.
        assertEquals(View.GONE, reopened.binding.btnSubscribe.visibility)
        assertEquals(reopened.getString(R.string.premium_plan_current_lifetime, "Premium Lifetime"), reopened.binding.tvViewDetail.text.toString())
    }

    @Test
    fun restoreWithNothingOwnedKeepsTheUserFree() {
        val activity = PremiumScreen.open()
        // Per this test's name, the feedback view is the restore action.
        activity.binding.feedback.performClick()
        // The key appears once the restore result is stored, even when nothing is owned.
        waitFor("the stored purchase state") { prefs.contains("PURCHASE_TOKEN") }
        assertFalse(entitled())
        // With nothing owned, the token and type are stored as empty strings.
        assertEquals("", prefs.getString("PURCHASE_TOKEN", null))
        assertEquals("", prefs.getString("SUBSCRIPTION_TYPE", null))
        // No purchase, so nothing is reported.
        assertTrue(server.transactions.isEmpty())
        assertEquals(View.VISIBLE, activity.binding.rvSubscription.visibility)
        assertEquals(View.GONE, activity.binding.tvViewDetail.visibility)
    }
}

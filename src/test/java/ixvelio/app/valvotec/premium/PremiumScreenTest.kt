package ixvelio.app.valvotec.premium

import android.content.Intent
import android.view.View
import app.core.RemoteConfigManager
import com.android.billingclient.api.BillingStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.home.waitFor
import ixvelio.app.valvotec.premium.PremiumScreen.rowViews
import ixvelio.app.valvotec.premium.PremiumScreen.text
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ui.ConfirmDialog

/** The premium screen: plans from PREMIUM_PLANS and the billing details, best badge, subscribe, terms. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {
    /**
     * Built per test instance and stopped in tearDown, so port 8089 is free for the next instance.
     */
    private val server = StandInServer(8089)
        .requireJwt(RuntimeEnvironment.getApplication().getString(R.string.api_key)).start()
    /**
     * A getter, so every use fetches the instance from the current application.
     */
    private val analytics get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // Cleared so that lookups with first { } find only this test's events.
        analytics.clearLoggedEvents()
        PremiumScreen.clearFlags()
    }

    @After
    fun tearDown() {
        // The finally block makes stopKoin run even when an earlier cleanup step throws.
        try {
            server.stop()
            BillingStandIn.resetForTest()
            yc.g_2.E().activate(emptyMap())
            // Screens are destroyed before the flags are cleared, so their cancelled writes cannot
            // land after the clear.
            PremiumScreen.closeAll()
            PremiumScreen.clearFlags()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun homeChipOpensThePlansWithTheBestOnePreselected() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // performClick returns true only when a click listener ran.
        assertTrue(home.findViewById<View>(R.id.iv_pro_badge_setting)!!.performClick())
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, intent.component!!.className)
        assertEquals("home_pro_icon", intent.getStringExtra("source"))

        val activity = PremiumScreen.open(intent)
        // The launch event carries the same source extra the home put into the Intent.
        assertEquals("home_pro_icon", analytics.loggedEvents.first { it.first == "PREMIUM_PLAN_LAUNCH" }.second!!.getString("source"))
        val rows = rowViews(activity)
        // The order of PREMIUM_PLANS, with the stand-in store's titles and prices.
        assertEquals(listOf("Premium Weekly", "Premium Yearly", "Premium Lifetime"), rows.map { text(it, R.id.tvSubscriptionName) })
        assertTrue(text(rows[0], R.id.tvSubscriptionPrice).startsWith("$1.99"))
        assertTrue(text(rows[1], R.id.tvSubscriptionPrice).startsWith("$29.99"))
        // The lifetime price must match exactly, after trimming, while the other two only need the
        // right start.
        assertEquals("$50", text(rows[2], R.id.tvSubscriptionPrice).trim())
        // Only the yearly plan is "is_best": it carries the badge and is selected.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), rows.map { it.findViewById<View>(R.id.tvPromoted)!!.visibility })
        assertEquals(listOf(false, true, false), rows.map { it.findViewById<View>(R.id.subscriptionLayout)!!.isSelected })
        // The selection is held by the adapter, and offerId is the plan's product_id.
        assertEquals("premium_yearly", activity.adapter.selectedProduct!!.offerId)
        assertTrue(activity.binding.btnSubscribe.isEnabled)
        // The backdrop pager holds two items.
        assertEquals(2, activity.binding.backdropPager.adapter!!.let { (it as app.valvotec.premium.PremiumBackdropAdapter).items.size })
    }

    @Test
    fun tappingARowSelectsItAndSubscribeLaunchesTheBillingFlowForIt() {
        val activity = PremiumScreen.open()
        // Row 2 is Premium Lifetime in PREMIUM_PLANS order.
        rowViews(activity)[2].performClick()
        assertEquals("premium_lifetime", activity.adapter.selectedProduct!!.offerId)
        assertEquals(activity.getString(R.string.premium_plan_purchase_button), activity.binding.btnSubscribe.text.toString())
        // The guideline text is the lifetime prompt formatted with the selected plan's price.
        assertEquals(activity.getString(R.string.premium_plan_prompt_lifetime, activity.adapter.selectedProduct!!.price), activity.binding.tvPurchaseGuideline.text.toString())
        assertTrue(activity.binding.tvPurchaseGuideline.isShown)

        activity.binding.btnSubscribe.performClick()
        // The failure event is the last step of the flow, so once it exists the click and
        // purchasing events are already logged.
        waitFor("the store's answer") { analytics.loggedEvents.any { it.first == "PREMIUM_PLAN_PURCHASED_FAILED" } }
        val events = analytics.loggedEvents
        assertEquals("premium_lifetime", events.first { it.first == "PREMIUM_PLAN_CLICK_SUBSCRIBE" }.second!!.getString("product_id"))
        assertEquals("premium_lifetime", events.first { it.first == "PREMIUM_PLAN_PURCHASING" }.second!!.getString("product_id"))
        // The stand-in store answers unpaid: the flow ends cancelled and nothing is owned.
        assertEquals("1", events.first { it.first == "PREMIUM_PLAN_PURCHASED_FAILED" }.second!!.getString("response_code"))
    }

    @Test
    fun termsLinkOpensThePolicyPage() {
        val activity = PremiumScreen.open()
        activity.binding.tvTermAndPolicy.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.terms_and_policy_url), intent.dataString)
    }

    @Test
    fun aPlanThatDoesNotShowIsNotListed() {
        // This JSON lists four plans; premium_monthly has show false, so three rows are expected,
        // in JSON order, and premium_weekly carries is_best, so it becomes the selection.
        yc.g_2.E().activate(mapOf("PREMIUM_PLANS" to """[{"product_id":"premium_lifetime","type":"inapp"},
            {"product_id":"premium_monthly","type":"subs","show":false},{"product_id":"premium_weekly","type":"subs","is_best":true},
            {"product_id":"premium_yearly","type":"subs"}]"""))
        val activity = PremiumScreen.open()
        // The rows can be present before a plan is selected, so the test waits for the selection.
        waitFor("the selection") { activity.adapter.selectedProduct != null }
        assertEquals(listOf("Premium Lifetime", "Premium Weekly", "Premium Yearly"), rowViews(activity).map { text(it, R.id.tvSubscriptionName) })
        assertEquals("premium_weekly", activity.adapter.selectedProduct!!.offerId)
    }

    @Test
    fun noConfiguredPlanShowsTheRetryError() {
        // An empty JSON array, so no row can appear; open is told not to wait for rows.
        yc.g_2.E().activate(mapOf("PREMIUM_PLANS" to "[]"))
        val activity = PremiumScreen.open(rows = 0)
        waitFor("the error dialog") { activity.supportFragmentManager.fragments.any { it is ConfirmDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        assertEquals(activity.getString(R.string.popup_error_unknown_title), dialog.title)
        assertEquals(R.drawable.ic_connectivity_error, dialog.icon)
        // The dialog cannot be dismissed.
        assertFalse(dialog.isCancelable)
        assertEquals(0, rowViews(activity).size)
        // getPlans returns an empty list here, not null.
        assertTrue(RemoteConfigManager.getPlans()!!.isEmpty())
    }
}

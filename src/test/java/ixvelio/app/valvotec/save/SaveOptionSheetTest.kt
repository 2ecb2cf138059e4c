/*
 * Shows DownloadImageSelectionDialog directly over MainActivity and checks what each tap sends. A
 * choice travels as a fragment result under "SimpleDownloadImageFragment", which showSheet
 * collects into a list. The sheet logs a launch event and a tap event tagged with the service it
 * was opened for. The Pro row's sale badge depends on the PREMIUM_PLANS value passed in the last
 * test.
 */
package ixvelio.app.valvotec.save

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.dialog.DownloadImageSelectionDialog
import com.google.firebase.analytics.FirebaseAnalytics
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.MainActivity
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

/**
 * The save-option sheet (Free / Pro) as the editor's save button shows it (LayerEditorAction kind 3):
 * the choice goes back as the "SimpleDownloadImageFragment" result that the editor listens for.
 */
@RunWith(RobolectricTestRunner::class)
class SaveOptionSheetTest {
    /**
     * A getter, so every read asks for the instance again; loggedEvents is read as pairs of event
     * name and Bundle.
     */
    private val analytics get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
    private val server = StandInServer(8089)
        .requireJwt(RuntimeEnvironment.getApplication().getString(R.string.api_key)).start()
    /**
     * lazy builds the activity on first use inside a test, after the server field has started.
     */
    private val host by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @After
    fun tearDown() {
        yc.g_2.E().activate(emptyMap())
        server.stop()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows the sheet over a running activity and collects the results it sends. */
    private fun showSheet(results: MutableList<Bundle>): DownloadImageSelectionDialog {
        // The listener key matches the sheet's tag and is tied to host's lifecycle, so results
        // arrive while host is resumed.
        host.supportFragmentManager.setFragmentResultListener("SimpleDownloadImageFragment", host) { _, b -> results += b }
        val sheet = DownloadImageSelectionDialog()
        // BUNDLE_SERVICE is the value that comes back as service_mode in both analytics events.
        sheet.arguments = bundleOf("BUNDLE_SERVICE" to "layer_editor")
        sheet.show(host.supportFragmentManager, "SimpleDownloadImageFragment")
        idle()
        return sheet
    }

    @Test
    fun freeAndProSendTheirChoiceAndCloseTheSheet() {
        // Each triple pairs a button with the result string it sends and the analytics tier it
        // logs; "free" logs as "standard".
        for ((id, choice, tier) in listOf(Triple(R.id.vFree, "free", "standard"), Triple(R.id.vPro, "pro", "pro"))) {
            val results = mutableListOf<Bundle>()
            val sheet = showSheet(results)
            assertEquals("layer_editor", analytics.loggedEvents.last { it.first == "POPUP_SELECT_TIER_LAUNCH" }.second!!.getString("service_mode"))
            sheet.requireView().findViewById<View>(id)!!.performClick()
            idle()
            // Exactly one result per tap, holding the choice under "data".
            assertEquals(listOf(choice), results.map { it.getString("data") })
            val tap = analytics.loggedEvents.last { it.first == "POPUP_SELECT_TIER_TAP" }.second!!
            assertEquals(tier, tap.getString("tier"))
            assertEquals("layer_editor", tap.getString("service_mode"))
            assertFalse(sheet.isAdded)
        }
    }

    @Test
    fun closeSendsNoChoice() {
        val results = mutableListOf<Bundle>()
        val sheet = showSheet(results)
        sheet.requireView().findViewById<View>(R.id.icClose)!!.performClick()
        idle()
        // Closing sends no result at all, not even an empty one.
        assertTrue(results.isEmpty())
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theProRowShowsTheBestPlansSaleOnlyWhenThereIsOne() {
        val sale = { sheet: DownloadImageSelectionDialog -> sheet.requireView().findViewById<TextView>(R.id.tvSale)!! }
        val first = showSheet(mutableListOf())
        // With no plans activated, the badge stays hidden.
        assertFalse(sale(first).isShown)
        first.dismiss()
        // Only plan "b" is marked is_best, so the badge shows its 40% rather than a's 20%, with a
        // leading minus sign.
        yc.g_2.E().activate(mapOf("PREMIUM_PLANS" to """[{"product_id":"a","discount":"20%"},{"product_id":"b","is_best":true,"discount":"40%"}]"""))
        val badge = sale(showSheet(mutableListOf()))
        assertTrue(badge.isShown)
        assertEquals("-40%", badge.text.toString())
    }
}

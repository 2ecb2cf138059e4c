/*
 * Exercises BaseActivity's dialogs on a real MainActivity. returnFromSavedScreen starts the
 * saved-image screen and feeds back its result. That result triggers the rating prompt, and the
 * prompt's shown time in TIMESTAMP_RATING decides whether a later return prompts again. The other
 * tests show the loading dialog, an alert, and a timeout error. Each dialog is a fragment, so
 * every step calls idle() before its view is searched.
 */
package ixvelio.app.valvotec.save

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.dialog.InfoDialogFragment
import app.dialog.LoadingDialog
import app.dialog.RatingDialog
import app.viewmodel.BaseActivity
import functions.LoadMoreListener
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.SaveImageResult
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
import ui.state.TimeoutErrorContent

/** BaseActivity's dialogs on the home screen: rating after the saved-image screen, loading, alerts and errors. */
@RunWith(RobolectricTestRunner::class)
class SaveDialogsTest {
    private val server = StandInServer(8089)
        .requireJwt(RuntimeEnvironment.getApplication().getString(R.string.api_key)).start()
    /**
     * This is the same "snap_edit" file the app reads, so timestamps written here steer the rating
     * interval.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Fragment transactions and posted work only complete once the main looper runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the saved-image screen from [home] and comes back from it. */
    private fun returnFromSavedScreen(home: MainActivity) {
        // The same Uri fills both fields; the saved screen is never built here, so the Uri need
        // not resolve.
        val uri = Uri.parse("content://media/external/images/media/1")
        BaseActivity.startSaveImage(home, SaveImageResult(uri, uri))
        // Hands RESULT_OK back to home for the Intent startSaveImage launched, as if the user came
        // back; home's result handling then shows any rating prompt.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        idle()
    }

    private fun ratingDialogs(home: MainActivity) = home.supportFragmentManager.fragments.filterIsInstance<RatingDialog>()

    @Test
    fun ratingAfterSavingOncePerIntervalAndLikeOpensTheStore() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        returnFromSavedScreen(home)
        // single() also fails if the prompt was shown twice.
        val rating = ratingDialogs(home).single()
        // Showing the prompt stores its time, which the second return checks against the interval.
        assertTrue(prefs.getLong("TIMESTAMP_RATING", 0L) > 0L)
        rating.requireView().findViewById<android.view.View>(R.id.ll_happy)!!.performClick()
        idle()
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is built from the package id.
        assertEquals("market://details?id=ixvelio.app.valvotec", store.dataString)
        assertTrue(prefs.getBoolean("submitted_rating", false))
        assertTrue(ratingDialogs(home).isEmpty())

        // Within the interval (and after rating) no new prompt.
        returnFromSavedScreen(home)
        assertTrue(ratingDialogs(home).isEmpty())
    }

    @Test
    fun dislikeWritesTheFeedbackEmailAndTheIntervalIsRespected() {
        // A timestamp of "now" puts the first return inside the interval, so no prompt is shown.
        prefs.edit().putLong("TIMESTAMP_RATING", System.currentTimeMillis()).commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        returnFromSavedScreen(home)
        assertTrue(ratingDialogs(home).isEmpty())

        // Asked more than ten days (the default rating interval) ago.
        prefs.edit().putLong("TIMESTAMP_RATING", System.currentTimeMillis() - 11L * 24 * 3600 * 1000).commit()
        // 11 × 24 × 3600 × 1000 = 950,400,000 ms back, which is past the ten-day interval, so this
        // return prompts.
        returnFromSavedScreen(home)
        ratingDialogs(home).single().requireView().findViewById<android.view.View>(R.id.ll_sad)!!.performClick()
        idle()
        val email = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        // The subject carries the app name and version string.
        assertEquals("ValvoTec feedback (version 4.0.3)", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(prefs.getBoolean("submitted_rating", false))
    }

    @Test
    fun loadingShowsItsTitleAndDismisses() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The false second argument goes with the non-cancelable dialog asserted below.
        home.showLoading("Saving", false)
        idle()
        val loading = home.supportFragmentManager.fragments.filterIsInstance<LoadingDialog>().single()
        assertFalse(loading.isCancelable)
        assertEquals("Saving", loading.requireView().findViewById<TextView>(R.id.vContent)!!.text.toString())
        home.dismissLoading()
        idle()
        // After dismissLoading and an idle, no LoadingDialog is left in the manager.
        assertTrue(home.supportFragmentManager.fragments.none { it is LoadingDialog })
    }

    @Test
    fun alertButtonsRunTheirActionsAndErrorsGoThroughTheActivity() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Counts calls of the positive action; it must reach exactly 1.
        var confirmed = 0
        val ok = object : LoadMoreListener<Unit> { override fun invoke() { confirmed++ } }
        // 8 | 16: Cancel and OK labels.
        BaseActivity.`showAlert$default`(home, "Delete?", "It can't be undone", ok, null, 24)
        // The alert is a fragment and is only attached after the looper runs.
        idle()
        val alert = home.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>().single()
        val view = alert.requireView()
        assertEquals("Delete?", view.findViewById<TextView>(R.id.dialogTitle)!!.text.toString())
        assertEquals(home.getString(R.string.common_cancel), view.findViewById<TextView>(R.id.dialogNegative)!!.text.toString())
        view.findViewById<TextView>(R.id.dialogPositive)!!.performClick()
        idle()
        assertEquals(1, confirmed)
        // Tapping positive runs the action and also removes the dialog.
        assertTrue(home.supportFragmentManager.fragments.none { it is InfoDialogFragment })

        // A timeout error: its one button finishes the activity (onErrorState).
        home.handleErrorState(TimeoutErrorContent())
        idle()
        val error = home.supportFragmentManager.fragments.filterIsInstance<InfoDialogFragment>().single()
        assertEquals(home.getString(R.string.popup_error_timeout_title), error.requireView().findViewById<TextView>(R.id.dialogTitle)!!.text.toString())
        // The timeout error offers a single button; the negative one is hidden.
        assertFalse(error.requireView().findViewById<TextView>(R.id.dialogNegative)!!.isShown)
        error.requireView().findViewById<TextView>(R.id.dialogPositive)!!.performClick()
        idle()
        assertTrue(home.isFinishing)
    }
}

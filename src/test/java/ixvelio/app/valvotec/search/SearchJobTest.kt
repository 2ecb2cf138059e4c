/*
 * Runs SearchActivity and its SearchFragment against the server started for each test. open()
 * builds the activity, finds the fragment inside the nav host, and returns both. Typing into
 * edt_search drives the fragment's view model, and the results appear in fragment.controller.
 * waitFor polls both the looper and real time, because the searches finish off the main thread. A
 * result tap is checked on both routes: straight to the editor, or through the picker and
 * background removal first.
 */
package ixvelio.app.valvotec.search

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import app.search.SuccessState
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.screen.search.SearchActivity
import ixvelio.app.valvotec.screen.search.SearchFragment
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

/** The search screen as the home search item opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        server.stop()
        yc.g_2.E().activate(emptyMap())
        stopKoin()
    }

    /**
     * Polls for up to 15 s, advancing the main looper 50 ms per round and sleeping 5 ms of real
     * time so other threads can progress. The final assertTrue fails if time runs out.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    private fun open(): Pair<SearchActivity, SearchFragment> {
        // What the home search item starts (HomeFragmentAction mode 3).
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        // Lets the nav host attach SearchFragment before its child fragments are read.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // single() also checks that the host holds exactly one SearchFragment.
        return activity to host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
    }

    @Test
    fun typedKeywordIsSearchedPagedAndAResultOpensTheEditorOrThePhotoRoute() {
        // The suggestion chips are built from this list, in this order.
        yc.g_2.E().activate(mapOf("SEARCH_SUGGESTIONS" to """["birthday","food"]"""))
        val (activity, fragment) = open()
        val chips = activity.findViewById<ViewGroup>(R.id.suggestion_list)!!
        assertEquals(listOf("birthday", "food"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
        assertTrue(activity.findViewById<View>(R.id.suggestion_layout)!!.isShown)

        activity.findViewById<EditText>(R.id.edt_search)!!.setText("template")
        // The first page holds three categories.
        waitFor { fragment.controller.items.size == 3 }
        assertEquals(listOf("sale", "story", "birthday"), fragment.controller.items.map { it.id })
        // Once a query has results, the suggestions are hidden.
        assertFalse(activity.findViewById<View>(R.id.suggestion_layout)!!.isShown)

        // The list's load-more callback (on the last category) loads next_page.
        fragment.controller.loadMoreCallback!!.invoke()
        // Page two adds two categories, for five in total.
        waitFor { fragment.controller.items.size == 5 }
        // A null nextPageUrl marks the last page.
        assertEquals(null, (fragment.viewModel.uiState.value.searchState as SuccessState).nextPageUrl)

        // A template without a photo slot opens the editor with it.
        val sale = fragment.controller.items.first { it.id == "sale" }.items!!.first { it.id == "sale_1" }
        // The controller's callback is the same path a tap on a template takes.
        fragment.controller.callback!!.invoke(sale)
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(LayerEditorActivity::class.java.name, editor.component!!.className)
        assertEquals("sale_1", editor.getParcelableExtra<Template>("data")!!.id)

        // One that needs a photo goes to the picker, then background removal, then the editor.
        val party = fragment.controller.items.first { it.id == "birthday" }.items!!.first { it.id == "birthday_1" }
        // Granted so the photo route can open the picker.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        fragment.controller.callback!!.invoke(party)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("ixvelio.app.valvotec.screen.picker.ImagePickerActivity", picker.component!!.className)
        val photo = Uri.parse("content://media/external/images/1")
        // Returning a photo from the picker starts removal with that photo as its data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(photo))
        val removal = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity", removal.component!!.className)
        assertEquals(photo, removal.data)
        val cutout = Uri.parse("file:///cutout.png")
        // The same cutout Uri fills every image field, so whichever one the template uses is the
        // Uri checked below.
        val data = RemovingImageData(photo, cutout, cutout, cutout, cutout, "person", Rect(0, 0, 8, 8), Rect(0, 0, 8, 8))
        shadowOf(activity).receiveResult(removal, Activity.RESULT_OK, Intent().putExtra("data", data))
        val edited = shadowOf(activity).nextStartedActivity
        assertEquals(LayerEditorActivity::class.java.name, edited.component!!.className)
        assertEquals("birthday_1", edited.getParcelableExtra<Template>("data")!!.id)
        // The photo slot takes the cutout (CutoutPlacement.a).
        assertEquals(cutout.toString(), edited.getParcelableExtra<Template>("data")!!.concepts.first { it.isReplaceable == true }.image!!.path)
        // Once the editor has started, the template held during the picker and removal steps is
        // cleared.
        assertEquals(null, fragment.pendingTemplate)
    }

    @Test
    fun noResultErrorAndClearedQueryShowTheirStates() {
        val (activity, fragment) = open()
        val empty = activity.findViewById<View>(R.id.empty_layout)!!
        val suggestions = activity.findViewById<View>(R.id.suggestion_layout)!!
        val message = activity.findViewById<TextView>(R.id.empty_message)!!

        // A suggestion chip fills the box; "zebra" is typed here as no category holds it.
        activity.findViewById<EditText>(R.id.edt_search)!!.setText("zebra")
        // "zebra" matches no category, so the empty layout appears with a message naming the
        // query.
        waitFor { empty.isShown }
        assertEquals(app.getString(R.string.search_empty_message, "zebra"), message.text.toString())
        assertFalse(suggestions.isShown)

        // The clear button empties the box: the suggestions come back at once.
        activity.findViewById<View>(R.id.clear_text)!!.performClick()
        // The clear button's effect shows after a single idle, with no wait.
        ShadowLooper.idleMainLooper()
        assertTrue(suggestions.isShown)
        assertFalse(empty.isShown)

        // With the server stopped, the chip's search fails; the asserts below show that this
        // failure also brings up the empty layout, showing the message for "sale" and no items.
        server.stop()
        (activity.findViewById<ViewGroup>(R.id.suggestion_list)!!.getChildAt(0) as TextView).performClick()
        waitFor { empty.isShown }
        assertEquals("sale", fragment.viewModel.uiState.value.query)
        assertEquals(app.getString(R.string.search_empty_message, "sale"), message.text.toString())
        assertEquals(0, fragment.controller.items.size)
    }
}

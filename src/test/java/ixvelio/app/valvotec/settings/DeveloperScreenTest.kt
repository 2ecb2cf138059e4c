/*
 * Drives the developer screen under Robolectric against a server on port 8089 that is told to
 * require a JWT with the app's api_key string. Each test builds DeveloperActivity, types into its
 * editor and presses Open through the open helper, then reads the Intent the screen started, the
 * toast it showed or the clipboard it filled. JUnit makes a new instance for each test, so each
 * test gets its own server from the field initializer, and tearDown stops that server and Koin's
 * global context.
 */
package ixvelio.app.valvotec.settings

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import app.log.Logging
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.home.waitFor
import ixvelio.app.valvotec.screen.developer.DeveloperActivity
import ixvelio.app.valvotec.screen.developer.TemplateOptimizeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** The developer screens, started by their Intent (nothing in the app links them). */
@RunWith(RobolectricTestRunner::class)
class DeveloperScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()
    private val editorName = "ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity"

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the binding and its views
     * exist before a test touches them.
     */
    private fun developer() = Robolectric.buildActivity(DeveloperActivity::class.java, Intent(app, DeveloperActivity::class.java)).setup().get()

    /**
     * Sets the editor text and clicks Open as a user would; the !! fails the test at once if the
     * screen has no binding.
     */
    private fun DeveloperActivity.open(text: String) {
        binding!!.editor.setText(text)
        binding!!.btnOpen.performClick()
    }

    @Test
    fun aPastedUrlOrJsonOpensThatTemplateInTheEditor() {
        val activity = developer()
        activity.open(server.baseUrl() + "valvotec/templates/jsons/sale_2.json")
        var fromUrl: Intent? = null
        // The URL case starts the editor only after the file is fetched, so the Intent is polled
        // for; nextStartedActivity also removes the Intent from the queue, which is why the first
        // non-null one is kept in fromUrl.
        waitFor("the editor") { shadowOf(activity).nextStartedActivity?.also { fromUrl = it } != null }
        assertEquals(editorName, fromUrl!!.component!!.className)
        // The Template parcel under the data extra carries the id of the served file, here sale_2.
        assertEquals("sale_2", fromUrl!!.getParcelableExtra<Template>("data")!!.id)

        activity.open("""{"id":"pasted","aspect_ratio":{"width":1080,"height":1920},"concepts":[]}""")
        // Pasted JSON starts the editor with no fetch, so the Intent is read straight away without
        // waiting.
        val fromJson = shadowOf(activity).nextStartedActivity
        assertEquals(editorName, fromJson.component!!.className)
        // 1920 is the height given in the pasted aspect_ratio, which shows the Template was built
        // from the pasted text.
        assertEquals(1920, fromJson.getParcelableExtra<Template>("data")!!.aspectRatio.height)
    }

    @Test
    fun badInputShowsTheErrorAndBlankInputDoesNothing() {
        val activity = developer()
        // Whitespace alone counts as blank: no screen starts and no toast is shown.
        activity.open("   ")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(ShadowToast.getLatestToast())
        activity.open("{not json")
        // Only the word Exception is checked, so the toast's exact message can change without
        // breaking this.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Exception"))
        activity.open(server.baseUrl() + "valvotec/templates/jsons/no_such_template.json")
        // The first toast came from the malformed JSON, so a count of 2 means the missing file's
        // error has arrived, without depending on its text.
        waitFor("the error toast") { ShadowToast.shownToastCount() == 2 }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun copyLogsPutsTheDeveloperLogOnTheClipboard() {
        // Tag and message are logged before the screen starts, so the copied log must end with
        // them joined as "Optimize: big image".
        Logging.tree.tag("Optimize")
        Logging.tree.log("big image")
        val activity = developer()
        val menu = activity.binding!!.toolbar.menu
        assertEquals(activity.getString(R.string.developer_copy_logs), menu.getItem(0).title.toString())
        // Performing the item by its id runs the same handler a tap on the first toolbar item
        // would.
        activity.binding!!.toolbar.menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.toString().endsWith("Optimize: big image"))
        assertEquals("ValvoTec - version: 418", clip.description.label.toString())
    }

    @Test
    fun optimizeListsEachTemplateOnce() {
        val developer = developer()
        developer.binding!!.btnOptimize.performClick()
        val intent = shadowOf(developer).nextStartedActivity
        assertEquals(TemplateOptimizeActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(TemplateOptimizeActivity::class.java, intent).setup().get()
        // idleFor advances the paused main looper's clock by 200 ms and runs what falls due, so
        // work posted with short delays when the screen starts has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The screen's list: each template of the home's set once, in category order. (Its rows,
        // which OptimizeScreenContent's LaunchedEffect fills, were not seen recomposing under
        // Robolectric here, so the list is read from the screen's view model.)
        val ids = kotlinx.coroutines.runBlocking { activity.viewModel.value.loadList() }.map { it.template.id }
        // Exactly three ids in this order; a template listed twice in the home set would add a
        // fourth id and fail here.
        assertEquals(listOf("sale_1", "sale_2", "story_1"), ids)
        // Only shows that the screen put some view into its content frame.
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 0)
    }
}

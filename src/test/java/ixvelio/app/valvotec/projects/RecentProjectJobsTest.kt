/*
 * These tests drive the projects tab inside a Robolectric run through the ProjectsTab helpers.
 * Each test saves projects with source.saveRecentTemplates, may cache thumbnails for some of them,
 * and opens the tab. It then acts on items with click and polls with settle until the change
 * lands. Checks cover the controller's items, the binding's visibility, savedIds read back from
 * storage, and whether thumbnail files exist. tearDown closes editors, stops a server if one was
 * started, and stops Koin so the next test gets a new container.
 */
package ixvelio.app.valvotec.projects

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.view.isVisible
import ixvelio.app.valvotec.R
import com.google.gson.Gson
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.editor.awaitEditor
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.projects.ProjectsTab.cacheThumbnail
import ixvelio.app.valvotec.projects.ProjectsTab.click
import ixvelio.app.valvotec.projects.ProjectsTab.itemView
import ixvelio.app.valvotec.projects.ProjectsTab.project
import ixvelio.app.valvotec.projects.ProjectsTab.savedIds
import ixvelio.app.valvotec.projects.ProjectsTab.settle
import ixvelio.app.valvotec.projects.ProjectsTab.source
import ixvelio.app.valvotec.editor.closeEditors
import ixvelio.app.valvotec.editor.closedAtEnd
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

/** The projects tab's jobs, from MainActivity's Projects tab: list, open, duplicate, delete. */
@RunWith(RobolectricTestRunner::class)
class RecentProjectJobsTest {
    /**
     * The Robolectric application, used for string resources and for the shadow that exposes the
     * latest popup window.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays null unless the duplicate test starts one, so tearDown stops only a server that
     * exists.
     */
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        // Editors that were built with closedAtEnd are closed here, before the server and Koin are
        // stopped.
        closeEditors()
        server?.stop()
        stopKoin()
    }

    @Test
    fun listShowsSavedProjectsNewestFirstWithCachedThumbnails() {
        // The second argument sets the order: a=300, b=200 and c=100 are listed as a, b, c, newest
        // first, whatever order they were saved in.
        val projects = listOf(project("b", 200), project("c", 100), project("a", 300))
        source.saveRecentTemplates(projects)
        // Only "b" (projects[0]) gets a cached thumbnail, so "c" must fall back to the
        // placeholder.
        val thumbnail = cacheThumbnail(projects[0])

        // Only the fragment is needed; the activity half of the pair is dropped.
        val (_, fragment) = ProjectsTab.open(3)

        assertEquals(listOf("a", "b", "c"), fragment.controller.items.map { it.id })
        assertTrue(fragment.binding.rcvList.isVisible)
        assertFalse(fragment.binding.layoutEmpty.isVisible)
        // Three projects for a free user: no upgrade banner.
        assertFalse(fragment.binding.layoutUpgradePro.isVisible)
        // The cached thumbnail file loads into its item; an item without one shows the placeholder.
        val item = itemView(fragment, "b")
        // Waits up to 5000 ms for both items to hide their progress views, which means both
        // thumbnail loads have ended, before the drawables are checked.
        settle(5_000) { !item.binding.progress.isVisible && !itemView(fragment, "c").binding.progress.isVisible }
        assertTrue(item.binding.viewThumbnail.drawable is BitmapDrawable)
        assertFalse(itemView(fragment, "c").binding.viewThumbnail.drawable is BitmapDrawable)
        // Listing leaves the cached file in place; only opening the project, in the next test,
        // removes it.
        assertTrue(thumbnail.exists())
    }

    @Test
    fun tapOpensTheEditorWithTheProject() {
        // A single text concept as JSON, so the opened editor should show exactly one layer.
        val headline = """{"id":"headline","text":{"width":800,"content":"Hi","font_size":96,"foreground_color":"#FFFFFF"},"position":{"scale":1,"center":{"x":0.5,"y":0.5}}}"""
        val project = project("p1", 100).copy(concepts = listOf(Gson().fromJson(headline, Concept::class.java)))
        source.saveRecentTemplates(listOf(project))
        val thumbnail = cacheThumbnail(project)
        val (activity, fragment) = ProjectsTab.open(1)

        click(itemView(fragment, "p1"))

        // nextStartedActivity returns the intent the tap started, or null if nothing was started.
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity", intent.component!!.className)
        // The Template parcelled under "data" must equal the saved project, including its parsed
        // concept.
        assertEquals(project, intent.getParcelableExtra<Template>("data"))
        // The editor makes a new thumbnail; the cached one is dropped.
        assertFalse(thumbnail.exists())
        // The editor opens on the project and shows its layers.
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, intent).closedAtEnd().setup().get()
        // Polls until the editor lists one layer item and its main menu is shown.
        awaitEditor("the project's layers") { editor.getLayerItems().size == 1 && editor.binding.menuMain.isShown }
    }

    @Test
    fun moreMenuDuplicatesTheProjectThroughTheServer() {
        // The duplicate goes through this server on port 8089, which rejects requests that lack a
        // JWT built from the api_key string.
        server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()
        source.saveRecentTemplates(listOf(project("p1", 100)))
        val (_, fragment) = ProjectsTab.open(1)

        click(itemView(fragment, "p1").binding.ivMore)
        // The ivMore click opens the more menu as a PopupWindow, which the application shadow
        // exposes as latestPopupWindow.
        val menu = shadowOf(app).latestPopupWindow
        assertTrue(menu.isShowing)
        click(menu.contentView.findViewById<View>(R.id.tv_duplicate)!!)
        // The list grows from one to two items once the server's answer has been handled.
        settle(5_000) { fragment.controller.items.size == 2 }

        assertFalse(menu.isShowing)
        val ids = fragment.controller.items.map { it.id }
        assertEquals("p1", ids[1])
        // The copy comes before the original and takes the original's id plus an underscore and 13
        // digits.
        assertTrue(ids[0], ids[0].matches(Regex("p1_\\d{13}")))
        // The tab's order matches what was written to storage.
        assertEquals(ids, savedIds())
    }

    @Test
    fun moreMenuDeletesOneProjectAndItsThumbnail() {
        val projects = listOf(project("p1", 200), project("p2", 100))
        source.saveRecentTemplates(projects)
        // Only p1 has a cached thumbnail, so deleting p1 must remove that file.
        val thumbnail = cacheThumbnail(projects[0])
        val (_, fragment) = ProjectsTab.open(2)

        click(itemView(fragment, "p1").binding.ivMore)
        click(shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_delete)!!)
        settle(5_000) { fragment.controller.items.size == 1 }

        assertEquals(listOf("p2"), fragment.controller.items.map { it.id })
        assertEquals(listOf("p2"), savedIds())
        assertFalse(thumbnail.exists())
        // A single delete shows the deleted layout, with the plain "deleted" string in the
        // divider.
        assertTrue(fragment.binding.layoutDeleted.isVisible)
        assertEquals(app.getString(R.string.deleted), fragment.binding.divider.text.toString())
    }

    @Test
    fun selectModeDeletesTheTappedProjects() {
        val projects = listOf(project("p1", 300), project("p2", 200), project("p3", 100))
        source.saveRecentTemplates(projects)
        val thumbnails = projects.map { cacheThumbnail(it) }
        val (activity, fragment) = ProjectsTab.open(3)

        // Entering select mode shows the action menu and hides the bottom navigation; delete stays
        // disabled until an item is picked.
        click(fragment.binding.select)
        assertTrue(fragment.binding.layoutMenu.isVisible)
        assertFalse(fragment.binding.delete.isEnabled)
        assertFalse(activity.binding.bottomNav.isVisible)
        click(itemView(fragment, "p1"))
        click(itemView(fragment, "p3"))
        // The selection keeps tap order: p1 then p3, with p2 left out.
        assertEquals(listOf("p1", "p3"), fragment.controller.currentSelectedList.map { it.id })
        assertTrue(fragment.binding.delete.isEnabled)
        // Tapping in select mode selects; it opens nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        click(fragment.binding.delete)
        settle(5_000) { fragment.controller.items.size == 1 }

        assertEquals(listOf("p2"), savedIds())
        // The flags line up with p1, p2, p3: only p2's thumbnail is left.
        assertEquals(listOf(false, true, false), thumbnails.map { it.exists() })
        // multiple_deleted is formatted with the count passed as the string "2".
        assertEquals(app.getString(R.string.multiple_deleted, "2"), fragment.binding.divider.text.toString())
        // Back leaves select mode first, and the navigation comes back.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertFalse(fragment.binding.layoutMenu.isVisible)
        assertTrue(activity.binding.bottomNav.isVisible)
    }
}

/*
 * These tests check the recent-projects rules: the order of the saved list, the cap of 10 for free
 * users and 100 for pro users, the upgrade banner, an unreadable store file, a dropped server
 * connection, and select-all delete. add runs AddRecentTemplateCoroutine to completion inside
 * runBlocking, so each call sees the list the previous call saved. Tests that need a pro user set
 * the DataStore flag first. tearDown puts the flag back and stops Koin so the next test starts
 * with a free user and a new container.
 */
package ixvelio.app.valvotec.projects

import android.view.View
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import androidx.core.view.isVisible
import app.core.AddRecentTemplateCoroutine
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.projects.ProjectsTab.cacheThumbnail
import ixvelio.app.valvotec.projects.ProjectsTab.click
import ixvelio.app.valvotec.projects.ProjectsTab.itemView
import ixvelio.app.valvotec.projects.ProjectsTab.project
import ixvelio.app.valvotec.projects.ProjectsTab.savedIds
import ixvelio.app.valvotec.projects.ProjectsTab.settle
import ixvelio.app.valvotec.projects.ProjectsTab.source
import ixvelio.app.valvotec.util.setProUserFlag
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The projects tab's rules: order, the 10/100 cap, the upgrade banner, and the error paths. (The
 * cap comes from RemoteConfigManager's HomeConfig, read once per process, so it is not varied here.)
 */
@RunWith(RobolectricTestRunner::class)
class RecentProjectRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        yc.g_2.E().activate(emptyMap())
        // The DataStore instance outlives the test's files, so the flag is put back.
        runBlocking { setProUserFlag(false) }
        stopKoin()
    }

    /**
     * Every added project has 0 as its second argument, yet the last one added is read back first.
     * The coroutine's insertion, not that value, orders these.
     */
    private fun add(id: String) = runBlocking { AddRecentTemplateCoroutine(source, project(id, 0))(this) }

    @Test
    fun savedListIsReadNewestUpdatedAtFirstAndAnUnreadableFileIsEmpty() {
        // Saved as 1, 3, 2 and read back by that value, descending: new (3), mid (2), old (1).
        source.saveRecentTemplates(listOf(project("old", 1), project("new", 3), project("mid", 2)))
        assertEquals(listOf("new", "mid", "old"), savedIds())

        // Overwrites recent_templates.txt with text that is not JSON (mode 0 is MODE_PRIVATE).
        // Reading it then gives an empty list instead of throwing.
        app.openFileOutput("recent_templates.txt", 0).use { it.write("not json".toByteArray()) }
        assertEquals(emptyList<String>(), savedIds())
        // With nothing readable, the tab shows its empty layout and hides both the list and the
        // select button.
        val (_, fragment) = ProjectsTab.open(0)
        assertTrue(fragment.binding.layoutEmpty.isVisible)
        assertFalse(fragment.binding.rcvList.isVisible)
        assertFalse(fragment.binding.select.isVisible)
    }

    @Test
    fun freeUserKeepsTheNewestTenProjects() {
        (1..10).forEach { add("p$it") }
        add("p11")
        val ids = savedIds()
        assertEquals(10, ids.size)
        assertEquals("p11", ids.first())
        assertFalse("p1" in ids)
    }

    @Test
    fun proUserKeepsOneHundredProjects() {
        // The flag must be set before adding, since add reads the cap at that point.
        runBlocking { setProUserFlag(true) }
        (1..100).forEach { add("p$it") }
        assertEquals(100, savedIds().size)
        // The 101st project goes first and drops p1, keeping the size at 100.
        add("p101")
        assertEquals(100, savedIds().size)
        assertEquals("p101", savedIds().first())
        assertFalse("p1" in savedIds())
    }

    @Test
    fun upgradeBannerShowsForAFreeUserWithTenProjects() {
        // Ten projects is the point where a free user sees the banner; nine, in the next test, is
        // not enough.
        source.saveRecentTemplates((1..10).map { project("p$it", it.toLong()) })
        val (_, fragment) = ProjectsTab.open(10)
        assertTrue(fragment.binding.layoutUpgradePro.isVisible)
        assertTrue(fragment.binding.tvUpgradePro.text.toString().startsWith("Go to Premium PRO"))
    }

    @Test
    fun noUpgradeBannerWithNineProjects() {
        source.saveRecentTemplates((1..9).map { project("p$it", it.toLong()) })
        val (_, fragment) = ProjectsTab.open(9)
        assertFalse(fragment.binding.layoutUpgradePro.isVisible)
    }

    @Test
    fun noUpgradeBannerForAProUser() {
        runBlocking { setProUserFlag(true) }
        source.saveRecentTemplates((1..10).map { project("p$it", it.toLong()) })
        val (_, fragment) = ProjectsTab.open(10)
        assertFalse(fragment.binding.layoutUpgradePro.isVisible)
    }

    @Test
    fun duplicateSavesNothingWhenTheServerDropsTheConnection() {
        // A server that closes every connection unanswered.
        val server = ServerSocket(8089, 50, InetAddress.getByName("127.0.0.1"))
        // Runs as a daemon so the thread cannot keep the JVM alive. runCatching ends the loop
        // quietly when server.close makes accept throw.
        thread(isDaemon = true) { runCatching { while (true) server.accept().close() } }
        source.saveRecentTemplates(listOf(project("p1", 100)))
        val (_, fragment) = ProjectsTab.open(1)

        click(itemView(fragment, "p1").binding.ivMore)
        click(shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_duplicate)!!)
        // No condition is given because nothing should change, so this waits the full 1500 ms
        // before the socket is closed.
        settle(1_500)
        server.close()

        assertEquals(listOf("p1"), fragment.controller.items.map { it.id })
        assertEquals(listOf("p1"), savedIds())
    }

    @Test
    fun selectAllDeletesEveryProjectAndThumbnail() {
        val projects = (1..4).map { project("p$it", it.toLong()) }
        source.saveRecentTemplates(projects)
        val thumbnails = projects.map { cacheThumbnail(it) }
        val (_, fragment) = ProjectsTab.open(4)

        click(fragment.binding.select)
        // Checking selectAll selects all four items; settle lets its listener update the selection
        // before the count is read.
        fragment.binding.selectAll.isChecked = true
        settle()
        assertEquals(4, fragment.controller.currentSelectedList.size)
        click(fragment.binding.delete)
        settle(5_000) { fragment.controller.items.isEmpty() }

        assertEquals(emptyList<String>(), savedIds())
        assertTrue(thumbnails.none { it.exists() })
        assertTrue(fragment.binding.layoutEmpty.isVisible)
        // Here the count passed to multiple_deleted is "4".
        assertEquals(app.getString(R.string.multiple_deleted, "4"), fragment.binding.divider.text.toString())
    }
}

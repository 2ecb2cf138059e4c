/*
 * Helpers for the projects-tab tests. They build Template values, resolve RemoteTemplateSource
 * from Koin to read the saved ids, and write cached thumbnails where the app looks for them. open
 * starts MainActivity, switches the bottom navigation to the projects tab, and waits until the
 * fragment's controller and its attached item views both reach the expected count. settle drives
 * the main looper in 20 ms steps with real sleeps between them, so background work can finish.
 */
package ixvelio.app.valvotec.projects

import android.graphics.Bitmap
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.RemoteTemplateSource
import com.google.android.material.bottomnavigation.BottomNavigationView
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.home.project.RecentProjectFragment
import ixvelio.app.valvotec.screen.home.project.thumbnailCacheFile
import ixvelio.app.valvotec.screen.home.view.RecentTemplateItemView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Test helpers: saved projects, and the projects tab reached as a user reaches it. */
object ProjectsTab {
    fun project(id: String, updatedAt: Long) = Template(id = id, aspectRatio = AspectRatio(1080, 1080), updatedAt = updatedAt)

    /**
     * Resolved from Koin's global context on each access, so it needs the application's Koin to be
     * started.
     */
    val source: RemoteTemplateSource get() = GlobalContext.get().get()

    /** The ids in files/recent_templates.txt, as the app reads them. */
    fun savedIds() = RemoteTemplateSource.readRecentTemplates(source).map { it.id }

    /** Writes a small PNG as the project's cached thumbnail. */
    fun cacheThumbnail(template: Template) = thumbnailCacheFile(template.getCacheThumbnailName()).apply {
        // An 8×8 bitmap is enough to be a valid PNG; use closes the stream after writing.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Starts MainActivity and taps the Projects tab; returns the fragment once its list is loaded. */
    fun open(expectedCount: Int): Pair<MainActivity, RecentProjectFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId navigates the same way a tap on the Projects tab does.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.projectFragment
        settle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        // single() fails unless the NavHost holds exactly one RecentProjectFragment.
        val fragment = navHost.childFragmentManager.fragments.filterIsInstance<RecentProjectFragment>().single()
        // The test waits up to 5 s for both the model count and the attached views. settle returns
        // at the deadline without failing, so callers check counts themselves.
        settle(5_000) { fragment.controller.items.size == expectedCount && itemViews(fragment).size == expectedCount }
        return activity to fragment
    }

    fun itemViews(fragment: RecentProjectFragment): List<RecentTemplateItemView> {
        val list: RecyclerView = fragment.binding.rcvList
        // Only RecentTemplateItemView children are kept, sorted by adapter position because child
        // order need not match the list.
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<RecentTemplateItemView>()
            .sortedBy { list.getChildAdapterPosition(it) }
    }

    fun itemView(fragment: RecentProjectFragment, id: String): RecentTemplateItemView =
        itemViews(fragment).single { it.item.id == id }

    fun click(view: View) {
        // The click must reach a listener; afterwards settle gives the app 300 ms to react.
        assertTrue(view.performClick())
        settle()
    }

    /** Runs the main looper (20 ms steps) until [done] holds or [timeoutMillis] pass; work on the IO dispatcher and the server runs meanwhile. */
    fun settle(timeoutMillis: Long = 300, done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < deadline) {
            // Moves the main looper's clock forward by 20 ms and runs what falls due; the sleep
            // lets other threads progress in real time.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // A last idle runs whatever is already due, whether the loop ended through done or through
        // the deadline.
        ShadowLooper.idleMainLooper()
    }
}

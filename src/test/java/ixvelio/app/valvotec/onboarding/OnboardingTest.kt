/*
 * Runs OnboardingActivity, a Compose screen, and drives it through its semantics tree rather than
 * through views. nodes walks every semantics node from the compose root and keeps the placed ones
 * that overlap the root's bounds; texts reads their text, and click climbs from the node with a
 * given text to the nearest ancestor with an OnClick action. settle advances the main looper five
 * times by 40 ms after the start and after each click, so recomposition and the pager's paging can
 * run. Logged analytics events are cleared in @Before and turned into "name:step" strings to check
 * the walkthrough's logging.
 */
package ixvelio.app.valvotec.onboarding

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.analytics.FirebaseAnalytics
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.onboarding.OnboardingActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * getInstance returns the app-wide instance, so events the activity logs show up here.
     */
    private val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
    private lateinit var activity: OnboardingActivity

    @Before
    fun start() {
        // Cleared before the activity starts, so events() holds only this test's launch and click
        // events.
        analytics.clearLoggedEvents()
        // Started by its Intent, as SplashStateHandler starts it on a first run.
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java)
        activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        settle()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * 200 ms of looper time in five steps, each step running what the previous one scheduled.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)) }

    private fun nodes(): List<SemanticsNode> {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The content view's first child holds the compose view at index 0, which is cast to
        // ViewRootForTest to reach its semantics owner.
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        // What shows: placed nodes inside the screen (the pager keeps its neighbour pages composed off screen).
        val screen = root.semanticsOwner.rootSemanticsNode.boundsInRoot
        return all.filter { it.layoutInfo.isPlaced && it.boundsInRoot.overlaps(screen) }
    }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(text: String) {
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var clickable: SemanticsNode? = node
        // Text nodes are often not clickable themselves, so the loop climbs to the ancestor that
        // owns the OnClick action; the !! below fails the test if none exists.
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Each event becomes "name:step", with "null" after the colon when the bundle has no step.
     */
    private fun events() = analytics.loggedEvents.map { it.first + ":" + it.second?.getString("step") }

    private fun string(id: Int) = activity.getString(id)

    /**
     * The failure message is the whole list of shown texts, so a failed check shows what was on
     * screen.
     */
    private fun assertShows(text: String, shows: Boolean = true) = assertEquals(texts().toString(), shows, texts().contains(text))

    @Test
    fun walkthroughGoesNextAndBackThenOpensMainActivityAtTheEnd() {
        assertShows(string(ixvelio.app.valvotec.R.string.onboarding_step_1_title))
        // The first page shows no Back button.
        assertShows("Back", false)
        click("Next")
        assertShows(string(ixvelio.app.valvotec.R.string.onboarding_step_2_title))
        click("Back")
        assertShows(string(ixvelio.app.valvotec.R.string.onboarding_step_1_title))
        click("Next")
        click("Next")
        // The last page offers get started and no skip.
        assertShows(string(ixvelio.app.valvotec.R.string.onboarding_step_3_title))
        assertShows("Skip", false)
        assertFalse(activity.isFinishing)
        click("Get started")
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val events = events()
        // Next counts four clicks: step_0, then after Back step_0 again and step_1, and Get
        // started on the last page logs step_2.
        assertEquals(listOf("step_0", "step_0", "step_1", "step_2"),
            events.filter { it.startsWith("ONBOARD_WALKTHROUGH_CLICK_NEXT:") }.map { it.substringAfter(':') })
        // Each page logs its launch when the pager composes it (the pager also composes the next page ahead).
        assertEquals(setOf("step_0", "step_1", "step_2"),
            events.filter { it.startsWith("ONBOARD_WALKTHROUGH_LAUNCH:") }.map { it.substringAfter(':') }.toSet())
        // Launch events can repeat as pages recompose, hence the set, but the first logged event
        // must be step_0's launch.
        assertEquals("ONBOARD_WALKTHROUGH_LAUNCH:step_0", events.first())
        // Back was clicked once, on the second page.
        assertEquals(listOf("ONBOARD_WALKTHROUGH_CLICK_BACK:step_1"), events.filter { it.contains("_CLICK_BACK") })
    }

    @Test
    fun skipFinishesTheWalkthroughIntoMainActivity() {
        // Skip is tapped on the first page, so its event carries step_0.
        click("Skip")
        assertTrue(activity.isFinishing)
        assertEquals(listOf("ONBOARD_WALKTHROUGH_CLICK_SKIP:step_0"), events().filter { it.contains("_CLICK_SKIP") })
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

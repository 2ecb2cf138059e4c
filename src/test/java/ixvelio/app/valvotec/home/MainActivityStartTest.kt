/*
 * Robolectric tests that start MainActivity against a StandInServer on port 8089, configured with
 * requireJwt on the app's api_key string. One test drives the bottom navigation and checks the nav
 * controller's destination after each tab change. The other passes a VERSION_CONFIG JSON to
 * yc.g_2.E().activate before the activity is built, then inspects the ConfirmDialog it shows. Each
 * test ends in tearDown, which stops the server, passes an empty map to the same activate call and
 * calls stopKoin to clear the global Koin context between tests.
 */
package ixvelio.app.valvotec.home

import android.os.Looper
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import stubs.server.StandInServer
import org.robolectric.Shadows.shadowOf
import ui.ConfirmDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    // The home tab loads its categories from the stand-in server.
    private val server = StandInServer(8089)
        .requireJwt(RuntimeEnvironment.getApplication().getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        server.stop()
        // Back to the defaults from res/xml/remote_config_defaults.xml for the next test.
        yc.g_2.E().activate(emptyMap())
        stopKoin()
    }

    @Test
    fun bottomNavigationShowsAndTabsChangeTheDestination() {
        // setup() takes the activity through create, start and resume, so the bottom navigation is
        // shown and the nav graph's start destination is already current.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!
        assertTrue(bottomNav.isShown)
        assertEquals(3, bottomNav.menu.size())
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)

        // Setting selectedItemId goes through the menu's selection handling; idle() runs the work
        // it queued on the main looper before the destination is read.
        bottomNav.selectedItemId = R.id.projectFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.projectFragment, activity.navController.currentDestination?.id)
        // isProjectScreen has to follow the destination change, not only the selected tab.
        assertTrue(activity.isProjectScreen)

        bottomNav.selectedItemId = R.id.homeTemplate
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeTemplate, activity.navController.currentDestination?.id)
        // The default version config (status 0) shows no update prompt.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ConfirmDialog })
    }

    @Test
    fun forcedUpdateShowsANonCancelablePrompt() {
        // The config must be in place before buildActivity below, because the prompt is looked for
        // right after the activity starts; status 2, the title and the message are what the later
        // assertions read back from the dialog.
        yc.g_2.E().activate(
            mapOf("VERSION_CONFIG" to """{"status":2,"title":"Update required now","message":"Please update","max_version_show":"4.0.3"}""")
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling commits the dialog fragment's transaction, so the fragments list holds the
        // prompt.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails the test if no prompt was shown or if more than one was stacked.
        val prompt = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        assertFalse(prompt.isCancelable)
        assertTrue(prompt.dialog!!.isShowing)
        val view = prompt.requireView()
        assertEquals("Update required now", view.findViewById<TextView>(R.id.dialogTitle)!!.text.toString())
        assertEquals("Please update", view.findViewById<TextView>(R.id.dialogMessage)!!.text.toString())
        assertEquals(activity.getString(R.string.common_update), view.findViewById<TextView>(R.id.dialogPositive)!!.text.toString())
        // Only the update button: no "Later".
        assertFalse(view.findViewById<TextView>(R.id.dialogNegative)!!.isShown)
    }
}

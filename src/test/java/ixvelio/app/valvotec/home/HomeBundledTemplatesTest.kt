/*
 * Checks that with template_from_api false the home tab fills from the categories
 * RemoteConfigManager returns from getMigrateTemplates, in the same order, and offers no next
 * page. The test swaps the value held by RemoteConfigManager's home-config lazy through
 * reflection, starts MainActivity, then pumps the main looper until the home list has items before
 * comparing category ids.
 */
package ixvelio.app.valvotec.home

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.core.RemoteConfigManager
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.HomeConfig
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * template_from_api off: the home feed comes from the bundled JSON (R.raw.templates), with no server.
 * RemoteConfigManager keeps HOME_CONFIG for the process (a lazy), so the test sets the kept value
 * to the parsed config with the flag off and puts the old one back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBundledTemplatesTest {
    /**
     * Reads the Kotlin lazy delegate behind homeConfig from the RemoteConfigManager object; its
     * _value field holds the computed config, so writing that field changes what getHomeConfig
     * returns for the whole process.
     */
    private val kept = RemoteConfigManager::class.java.getDeclaredField("homeConfig\$delegate")
        .apply { isAccessible = true }.get(RemoteConfigManager)
    private val keptValue = kept.javaClass.getDeclaredField("_value").apply { isAccessible = true }
    /**
     * This runs after the reflection fields are read and makes the lazy compute its real value,
     * which tearDown writes back so later tests see the config unchanged.
     */
    private val before = RemoteConfigManager.getHomeConfig()

    @After
    fun tearDown() {
        keptValue.set(kept, before)
        stopKoin()
    }

    @Test
    fun templateFromApiOffShowsTheBundledCategoriesWithoutTheServer() {
        keptValue.set(kept, RemoteConfigManager.loadConfig(HomeConfig::class.java, """{"template_from_api":false}"""))
        assertFalse(RemoteConfigManager.getHomeConfig().getTemplateFromApi())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Polls for up to 10 seconds, idling the main looper and sleeping so background loading
        // can post its result; on timeout the loop just ends and the equality check below reports
        // the empty list.
        val end = System.currentTimeMillis() + 10_000
        while (home.controller.items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        @Suppress("UNCHECKED_CAST")
        val bundled = RemoteConfigManager.getMigrateTemplates() as List<HomeTemplateCategory>
        assertTrue(bundled.isNotEmpty())
        assertEquals(bundled.map { it.id }, home.controller.items.map { it.id })
        // The local path has no further page.
        assertNull(home.viewModel.nextPage)
    }
}

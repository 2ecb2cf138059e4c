/*
 * Checks that the home header's pro badge switches drawable when the PRO_USER flag changes while
 * MainActivity is running. The flag is set false and the free chip drawable is awaited; then the
 * flag is set true and the premium drawable is awaited.
 */
package ixvelio.app.valvotec.home

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import ixvelio.app.valvotec.util.setProUserFlag
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The home header's premium chip follows the DataStore PRO_USER flag (AppUtils.of(activity)). */
@RunWith(RobolectricTestRunner::class)
class HomePremiumChipTest {
    /**
     * Nullable, so tearDown can still run if startServer never assigned it.
     */
    private var server: StandInServer? = null

    @Before
    fun startServer() {
        server = StandInServer(8089).requireJwt(RuntimeEnvironment.getApplication().getString(R.string.api_key)).start()
    }

    @After
    fun tearDown() {
        // Puts the flag back to false after each test, so other tests start as a free user.
        runBlocking { setProUserFlag(false) }
        server?.stop()
        stopKoin()
    }

    @Test
    fun chipShowsFreeThenPremiumWhenTheFlagIsSet() {
        runBlocking { setProUserFlag(false) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Robolectric records which resource a drawable was created from, so the chip is
        // identified by drawable id rather than by pixels.
        fun chip() = shadowOf(home.proBadge.drawable).createdFromResId
        waitFor("the free chip") { chip() == R.drawable.im_home_not_premium_chip }

        runBlocking { setProUserFlag(true) }
        waitFor("the premium chip") { chip() == R.drawable.im_home_premium_chip }
    }
}

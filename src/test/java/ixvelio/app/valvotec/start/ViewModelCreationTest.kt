/*
 * Builds MainActivity, reads HomeFragment's view model through its viewModelLazy, recreates the
 * activity through the same controller and checks the identical object comes back. The server is
 * made in @Before and held in a nullable field, so tearDown stops it only if it was started.
 */
package ixvelio.app.valvotec.start

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import home.HomeViewModel
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * The screens take their view models through the first commit's koin-android path
 * (analytics.Analytics.resolveViewModel, viewmodel.ViewModelFactory over the Koin definitions):
 * the home tab's HomeViewModel is made once and kept in MainActivity's ViewModelStore, so a
 * configuration change finds the same instance.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelCreationTest {
    private var server: StandInServer? = null

    @Before
    fun startServer() {
        server = StandInServer(8089).requireJwt(RuntimeEnvironment.getApplication().getString(R.string.api_key)).start()
    }

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    private fun homeViewModel(activity: MainActivity): Any? {
        // Idling lets the navigation host attach the home fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        return (host.childFragmentManager.primaryNavigationFragment as HomeFragment).viewModelLazy.value
    }

    @Test
    fun homeViewModelComesFromTheActivityStoreAndSurvivesRecreation() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val first = homeViewModel(controller.get())
        assertTrue(first is HomeViewModel)
        // recreate() destroys the activity and builds a new one that keeps the ViewModelStore, as
        // a configuration change does; the HomeFragment read next is a new object, so only the
        // store can supply the same view model.
        controller.recreate()
        assertSame(first, homeViewModel(controller.get()))
    }
}

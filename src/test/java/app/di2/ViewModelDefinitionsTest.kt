/*
 * A Robolectric test of the Koin container the Application starts. It resolves a settings view
 * model through ViewModelInitializer and checks that it shares the container's single repository,
 * that HomeViewModel is built anew for each request, and that ApiService is a proxy. tearDown
 * stops Koin so the next test's Application can start it again.
 */
package app.di2

import androidx.activity.ComponentActivity
import app.network.ApiService
import app.viewmodel.ViewModelInitializer
import home.HomeViewModel
import ixvelio.app.valvotec.repository.SubscriptionRepository
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.RetrofitHandler
import settings.SettingViewModel

/** The container the Application starts holds ModuleDefinition's modules, built by DependencyFactory. */
@RunWith(RobolectricTestRunner::class)
class ViewModelDefinitionsTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun viewModelsComeFromTheModuleDefinitionsOverSharedSingles() {
        val koin = GlobalContext.get()
        // A created and set-up activity, because ViewModelInitializer needs a live activity.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        // Index 13 is expected to build a SettingViewModel.
        val settings = ViewModelInitializer<SettingViewModel>(activity, 13)()
        val repository = koin.get<SubscriptionRepository>()
        assertSame(repository, settings.subscriptionRepository)
        // Two lookups return the same object, so the repository is a single.
        assertSame(repository, koin.get<SubscriptionRepository>())
        // Each lookup returns a new object, so HomeViewModel is a factory.
        assertNotSame(koin.get<HomeViewModel>(), koin.get<HomeViewModel>())

        val api = koin.get<ApiService>()
        // ApiService must be a JDK dynamic proxy whose invocation handler is RetrofitHandler.
        assertTrue(Proxy.isProxyClass(api.javaClass))
        assertTrue(Proxy.getInvocationHandler(api) is RetrofitHandler)
    }
}

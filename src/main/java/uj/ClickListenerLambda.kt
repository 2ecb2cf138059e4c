package uj

import android.content.Context
import app.core.RemoteConfigManager
import app.di.AppModule
import app.core.BitmapStore
import app.core.RemoteTemplateSource
import app.core.TemplateImageCache
import app.core.TemplateRepository
import home.HomeViewModel
import app.network.ApiService
import app.network.AuthHeaderInterceptor
import app.network.JwtTokenProvider
import app.network.TimeoutInterceptor
import app.network.TokenAuthenticator
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.repository.SubscriptionRepository
import ixvelio.app.valvotec.screen.home.project.RecentProjectViewModel
import notify.NotificationHelper
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.core.KoinApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Set-up blocks passed by index; 17 configures the app's Koin container.
 */
class ClickListenerLambda(private val application: ValvoTecApplication, private val index: Int) : (KoinApplication) -> Unit {
    override fun invoke(container: KoinApplication) {
        when (index) {
            17 -> container.modules(
                module {
                    AppModule(application, 0)(this)
                    single { NotificationHelper(application) }
                    single { ye.a_2() }
                    single { JwtTokenProvider(get(), application) }
                    single { AuthHeaderInterceptor(get(), application) }
                    single { TokenAuthenticator(get()) }
                    single { TimeoutInterceptor() }
                    single {
                        OkHttpClient.Builder()
                            .addInterceptor(get<AuthHeaderInterceptor>())
                            .addInterceptor(get<TimeoutInterceptor>())
                            .addInterceptor(hostRedirect(application))
                            .authenticator(get<TokenAuthenticator>())
                            .build()
                    }
                    single {
                        Retrofit.Builder()
                            .baseUrl(application.getString(R.string.base_endpoint))
                            .client(get())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                    }
                    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
                    single { SubscriptionRepository(application, RemoteConfigManager, get()) }
                    single { BitmapStore(application) }
                    single { RemoteTemplateSource(application) }
                    single { TemplateImageCache(application, get(), get()) }
                    factory { RecentProjectViewModel(get(), get()) }
                    single { TemplateRepository(get()) }
                    factory { HomeViewModel(get(), get()) }
                    factory { home.CategoryViewModel(get()) }
                    factory { app.search.SearchViewModel(get(), get()) }
                    single { app.ads.init.ConsentState(application) }
                    single { app.ads.init.AdsInitializer(application, get()) }
                    single { app.core.GalleryQuery(application) }
                    factory { ixvelio.app.valvotec.screen.picker.ImagePickerViewModel(get(), get()) }
                    factory { app.valvotec.premium.SubscriptionViewModel(get(), get()) }
                    factory { settings.SettingViewModel() }
                    factory { app.removebg.editor.RemoveBackgroundEditorViewModel(app.core.BillingResults(get())) }
                    factory { app.editor.ImageEditor(get(), get(), app.core.BillingResults(get())) }
                    factory { ixvelio.app.valvotec.screen.removebg.crop.CropViewModel(get(), app.core.BillingResults(get())) }
                    factory { ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicInsertState(get()) }
                    single { core.StockRepository(application, get()) }
                    factory { ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockSearchState(get()) }
                    factory { app.dialog.DownloadViewModel(get()) }
                    factory { app.valvotec.developer.TemplateViewModel(get()) }
                    factory { app.valvotec.developer.TemplateOptimizeViewModel() }
                    factory { ixvelio.app.valvotec.screen.backgroundgeneration.BackgroundGenerationViewModel(get(), get()) }
                    factory { app.editor.layer.ConceptMapper(get(), get(), get()) }
                    factory { app.editor.layer.BitmapBackgroundGenerator(get(), get()) }
                    factory { app.graphic.GraphicViewModel(get()) }
                }
            )
        }
    }

    /**
     * Sends requests for the outside hosts that the API names (R.array.redirected_hosts) to the
     * base endpoint's host, keeping the path: the setting that points them at this machine.
     */
    private fun hostRedirect(context: Context) = okhttp3.Interceptor { chain ->
        val request = chain.request()
        val target = context.getString(R.string.base_endpoint).toHttpUrl()
        if (request.url.host in context.resources.getStringArray(R.array.redirected_hosts)) {
            val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        } else {
            chain.proceed(request)
        }
    }
}

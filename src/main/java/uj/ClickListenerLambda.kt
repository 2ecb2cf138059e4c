/*
 * A set-up block invoked with the starting Koin container; only index 17 does anything. It
 * installs ModuleDefinition's modules and builds the network chain inside one module: the token
 * provider, header interceptor and authenticator go into the OkHttpClient, the client into
 * Retrofit, and Retrofit into ServiceFactory. Koin resolves each get() when a definition is first
 * used, so the order of declarations in the module does not matter.
 */
package uj

import android.content.Context
import app.di.AppModule
import app.di2.ModuleDefinition
import http.ServiceFactory
import app.network.AuthHeaderInterceptor
import app.network.JwtTokenProvider
import app.network.TimeoutInterceptor
import app.network.TokenAuthenticator
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.ValvoTecApplication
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
                    // AppModule is invoked on this module builder, so its definitions join this
                    // same module.
                    AppModule(application, 0)(this)
                    ModuleDefinition.coreModule(this)
                    ModuleDefinition.repositoryModule(this)
                    ModuleDefinition.networkModule(this)
                    ModuleDefinition.viewModelModule(this)
                    single { NotificationHelper(application) }
                    single { ye.a_2() }
                    single { JwtTokenProvider(get(), application) }
                    single { AuthHeaderInterceptor(get(), application) }
                    single { TokenAuthenticator(get()) }
                    single { TimeoutInterceptor() }
                    single {
                        // Interceptors run in the order added: the auth header first, then the
                        // timeout interceptor, then the host rewrite; OkHttp calls the
                        // authenticator on a 401 response to obtain a request to retry.
                        OkHttpClient.Builder()
                            .addInterceptor(get<AuthHeaderInterceptor>())
                            .addInterceptor(get<TimeoutInterceptor>())
                            .addInterceptor(hostRedirect(application))
                            .authenticator(get<TokenAuthenticator>())
                            .build()
                    }
                    single {
                        // Uses this module's single OkHttpClient, so every Retrofit call goes
                        // through the interceptors above.
                        Retrofit.Builder()
                            .baseUrl(application.getString(R.string.base_endpoint))
                            .client(get())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                    }
                    single { ServiceFactory(get()) }
                    // A factory, so each get returns a new view model, unlike the singles around
                    // it.
                    factory { home.CategoryViewModel(get()) }
                    single { app.ads.init.ConsentState(application) }
                    single { app.ads.init.AdsInitializer(application, get()) }
                    factory { app.valvotec.developer.TemplateOptimizeViewModel() }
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
        // Parsed on every request; a base_endpoint that is not a valid HTTP URL throws here.
        val target = context.getString(R.string.base_endpoint).toHttpUrl()
        if (request.url.host in context.resources.getStringArray(R.array.redirected_hosts)) {
            // Only scheme, host and port change; the path and query are kept from the original
            // URL.
            val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        } else {
            // Requests to hosts outside the list pass through unchanged.
            chain.proceed(request)
        }
    }
}

/*
 * Sets up the process when the app starts: logging and debug tooling, an analytics user property,
 * remote config defaults read from a bundled XML resource, the Koin container, a startup component
 * and two notification channels. The three lazy fields are built on first read, and onCreate reads
 * two of them. At the end, onCreate compares the saved device-token flag, the stored referrer and
 * the install and update times, then launches either a referrer-start coroutine or a
 * country-lookup coroutine on the IO dispatcher. saveReferrer stores a referrer and starts device
 * registration only while no device token is recorded as registered.
 */
package ixvelio.app.valvotec

import kotlinx.coroutines.CoroutineScope
import android.app.Application
import app.startup.CountryLookupCoroutine
import app.startup.DependencyResolver
import app.startup.DeviceRegistrationCoroutine
import app.startup.ReferrerStartCoroutine
import app.network.ApiService
import com.facebook.stetho.Stetho
import com.google.android.gms.tasks.Tasks
import fb.Bootstrap
import org.koin.core.error.KoinAppAlreadyStartedException
import java.io.IOException
import java.util.HashMap
import org.koin.core.component.KoinComponent as ComponentHost
import lb.Analytics
import org.koin.core.KoinApplication
import timber.log.Timber.DebugTree as LogTree
import ob.ConfigResultHandler
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import notify.NotificationHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import prefs.PrefsUtils as PreferenceStore
import referrer.ReferrerClient
import uc.ConfigSuccessListener
import uj.ClickListenerLambda
import org.koin.core.context.GlobalContext
import timber.log.Timber
import wd.ConfigRequest
import yc.AppServices
import ye.a_2 as StartupComponent

class ValvoTecApplication : Application(), ComponentHost {

    companion object {
        /**
         * Assigned at the start of onCreate, so any read before the Application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ValvoTecApplication
    }

    /**
     * Each of these lazies is created once on first read, under a lock, so concurrent first reads
     * get the same instance; the three differ only in the int passed to DependencyResolver.
     */
    val notificationHelper: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver(this, 0))

    val startupComponent: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver(this, 1))

    val serviceLocator: Lazy<ApiService> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyResolver(this, 2)() as ApiService }

    /**
     * Assigned only inside the two launch branches at the end of onCreate, so a read when neither
     * branch ran throws.
     */
    lateinit var referrerClient: ReferrerClient

    /**
     * The referrer is stored even when null, before the flag check; registration then receives an
     * empty string in place of null, and each qualifying call launches its own coroutine with no
     * handle kept for cancelling it.
     */
    fun saveReferrer(referrer: String?) {
        PreferenceStore.putString(PreferenceStore.prefs(), "REFERRER", referrer)
        if (PreferenceStore.getBoolean(PreferenceStore.prefs(), "REGISTERED_DEVICE_TOKEN", false))
            return
        CoroutineScope(Dispatchers.IO).launch {
            DeviceRegistrationCoroutine(this@ValvoTecApplication, referrer.orEmpty())()
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Plant the app's log tree
        val root: Any = Timber
        val tree = LogTree()
        if (tree === root) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        Timber.plant(tree)

        Stetho.initializeWithDefaults(this)
        Bootstrap.init(this)

        Analytics.instance().client.setUserProperty(null, "ENV", "PRODUCTION", false)

        // Load the remote config defaults from the bundled XML
        val remoteConfig = AppServices.remoteConfig()
        val configContext = remoteConfig.context
        val defaults = HashMap<String, String>()
        try {
            val resources = configContext.resources
            if (resources != null) {
                val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                // Walks the pull parser once: a start tag records its name, text under "key" or
                // "value" is kept, and the closing "entry" tag commits the pair, so
                // <entry><key>a</key><value>1</value></entry> yields defaults["a"] = "1"; an entry
                // missing either part is dropped and a repeated key keeps its last value.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            }
                            key = null
                            value = null
                        }
                        // Clearing the tag name at every end tag keeps whitespace text between
                        // elements from overwriting a captured key or value.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
        } catch (e: IOException) {
        }
        try {
            // The map is wrapped as JSON together with the class's default time, empty arrays and
            // objects, and 0L. If building the JSON fails, a completed null task is created and
            // discarded, so startup continues without defaults.
            val container = ConfigRequest(JSONObject(defaults), ConfigRequest.defaultTime, JSONArray(), JSONObject(), 0L)
            remoteConfig.defaultsCache.put(container)
                .onSuccessTask(ConfigResultHandler.INSTANCE, ConfigSuccessListener(10))
        } catch (e: JSONException) {
            Tasks.forResult<Void>(null)
        }

        // Start the dependency container once
        val containerSetup = ClickListenerLambda(this, 17)
        // Locking on GlobalContext makes the check and the start atomic, and a second start
        // throws. The configuration lambda runs only after startKoin, and eager instances are
        // created last, once all definitions are registered.
        synchronized(GlobalContext) {
            val container = KoinApplication.init()
            if (GlobalContext.getOrNull() != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            GlobalContext.startKoin(container)
            containerSetup.invoke(container)
            container.createEagerInstances()
        }

        (startupComponent.value as StartupComponent).a.start()

        (notificationHelper.value as NotificationHelper).apply {
            val helperContext = context
            // The general channel is created without a description; the last argument differs
            // between the two channels (3 and 4).
            createChannel("general_channel_id", helperContext.getString(R.string.notification_general_channel_name), null, 3)
            createChannel(
                "news_channel_id",
                helperContext.getString(R.string.notification_news_channel_name),
                helperContext.getString(R.string.notification_news_channel_des),
                4
            )
        }

        // getPackageInfo throws NameNotFoundException if this package name does not match the
        // installed one; equal first-install and last-update times mean the app has not been
        // updated since installation.
        val packageInfo = packageManager.getPackageInfo("ixvelio.app.valvotec", 0)

        // The referrer path runs when no referrer is stored yet and either a token is already
        // registered or the app has been updated since install.
        if ((PreferenceStore.getBoolean(PreferenceStore.prefs(), "REGISTERED_DEVICE_TOKEN", false)
                    || packageInfo.firstInstallTime != packageInfo.lastUpdateTime)
            && PreferenceStore.getString(PreferenceStore.prefs(), "REFERRER") == null
        ) {
            referrerClient = ReferrerClient(this)
            CoroutineScope(Dispatchers.IO).launch { ReferrerStartCoroutine(this@ValvoTecApplication)() }
        }
        // Runs only on a fresh install with no registered token. This condition and the one above
        // exclude each other, so at most one coroutine is launched per start.
        if (!PreferenceStore.getBoolean(PreferenceStore.prefs(), "REGISTERED_DEVICE_TOKEN", false) && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
            referrerClient = ReferrerClient(this)
            CoroutineScope(Dispatchers.IO).launch { CountryLookupCoroutine(this@ValvoTecApplication)() }
        }
    }

}

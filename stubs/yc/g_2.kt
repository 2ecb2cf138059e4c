// Stand-in for Firebase Remote Config. There is no config server here: fetching activates
// nothing new, so every value comes from the defaults the app loads from
// res/xml/remote_config_defaults.xml (or from values a test activates).
package yc

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import wd.ConfigRequest
import wd.h_2

class g_2 private constructor() {
    val context: Context get() = fb.Bootstrap.context ?: error("Firebase is not initialised")
    val defaultsCache = ConfigCache()

    /** The value handler: activated values in [Handler.c], defaults in [Handler.d]. */
    @JvmField
    val h = Handler(ConfigCache(), defaultsCache)

    /** The executor that config tasks run on. */
    @JvmField
    val c: Executor = Executors.newSingleThreadExecutor()

    @Volatile
    var minimumFetchIntervalSeconds: Long = 43200L
        private set

    /**
     * Handler.a is empty, and d never calls it. Firebase's ConfigGetParameterHandler calls its
     * listeners with the activated container whenever getString finds the key there.
     */
    class Handler(@JvmField val c: ConfigCache, @JvmField val d: ConfigCache) {
        /** Called with the activated container when an activated value is read. */
        fun a(container: ConfigRequest?, key: String) {}
    }

    /** Applies the config settings. */
    fun setConfigSettings(settings: ConfigSettings) {
        // Only the interval is kept, in memory and at once. Firebase stores it, together with the
        // fetch timeout, in its metadata preferences on its executor.
        minimumFetchIntervalSeconds = settings.minimumFetchIntervalInSeconds
    }

    /** Fetch and activate: no server answers here, so the activated values stay as they are. */
    fun a(): Task<Boolean> = Tasks.forResult(false)

    /** The string value of [key]: activated first, then the default, else "". */
    fun d(key: String): String = h_2.d(h.c, key) ?: h_2.d(h.d, key) ?: ""

    /** Every key with its value, defaults overlaid by activated values. */
    fun b(): HashMap<String, Any> {
        val all = HashMap<String, Any>()
        for (cache in listOf(h.d, h.c)) {
            val configs = cache.get()?.configs ?: continue
            configs.keys().forEach { all[it] = configs.getString(it) }
        }
        return all
    }

    /** Activates [configs] as if a fetch had brought them (for tests). */
    fun activate(configs: Map<String, String>) {
        h.c.put(ConfigRequest(org.json.JSONObject(configs), java.util.Date(), org.json.JSONArray(), org.json.JSONObject(), 0L))
    }

    class ConfigSettings(val minimumFetchIntervalInSeconds: Long) {
        class Builder {
            var interval: Long = 43200L
            fun b(seconds: Long): Builder = apply { interval = seconds }
            fun build() = ConfigSettings(interval)
        }
    }

    companion object {
        private val INSTANCE by lazy { g_2() }

        @JvmStatic
        fun E(): g_2 = INSTANCE

        /** Kotlin's Intrinsics.areEqual under this minified name (app/bridge/JsBridge's token check). */
        @JvmStatic
        fun a(first: Any?, second: Any?): Boolean = first == second

        /** Kotlin's Intrinsics.checkNotNullExpressionValue under this minified name (app/crop/HashUtils). */
        @JvmStatic
        fun h(value: Any?, expression: String) = kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression)

        /** Kotlin's Intrinsics.checkNotNullParameter under this minified name (app/crop/HashUtils, app/crash/CrashlyticsTree). */
        @JvmStatic
        fun i(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)

        /** Kotlin's string concatenation under this minified name: the text, then the value (app/crop/HashUtils). */
        @JvmStatic
        fun a0(value: Any?, text: String?): String = text + value

        /** Kotlin's Intrinsics.checkNotNull under this minified name (app/network2/DataHolder's purchases). */
        @JvmStatic
        fun f(value: Any?) {
            if (value == null) throw NullPointerException()
        }
    }
}

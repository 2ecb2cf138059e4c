/*
 * Reads string values from the remote config object given by yc.g_2.E(), parses the JSON ones with
 * one shared Gson, and falls back to bundled raw resources or default objects when a value is
 * missing or cannot be parsed. The template lists and the home, editor and remove-background
 * configs are cached lazily, so each keeps the value it had at first access for the rest of the
 * process. initRemoteConfig applies the fetch interval taken from the CONFIG value, awaits
 * yc.g_2.E().a(), and then pushes user properties. The other getters parse again on every call.
 */
package app.core

import ixvelio.app.valvotec.data.RemoveBackgroundConfig
import analytics.Analytics as VersionUtils
import com.google.android.gms.tasks.Tasks
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.EditorConfig
import ixvelio.app.valvotec.data.FetchConfig
import ixvelio.app.valvotec.data.HomeConfig
import ixvelio.app.valvotec.data.PremiumPlan
import ixvelio.app.valvotec.data.UserPropertyConfig
import ixvelio.app.valvotec.data.VersionConfig
import ixvelio.app.valvotec.util.DataStoreLoader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

object RemoteConfigManager {
    val gson = com.google.gson.Gson()
    private val defaults: HashMap<String, Any> = yc.g_2.E().b()

    /**
     * This is computed on first access and not refreshed by a later fetch. If the bundled fallback
     * also throws, Kotlin's lazy does not cache the failure and retries on the next access.
     */
    @get:JvmName("templatesLazy") private val templates by lazy {
        getMigrateTemplates()
    }

    private val lazyLocalized by lazy {
        templates.shuffled()
    }

    /**
     * This returns the cached list in parsed order, unlike whiteTemplates, which is shuffled.
     */
    fun getTemplates(): List<*> = templates

    /**
     * Shuffling once inside lazy keeps the same order for every reader in this process.
     */
    private val lazyThemed by lazy {
        getWhiteTemplates().shuffled()
    }

    /** The white (blank canvas) templates, in the order shuffled once per process. */
    @get:JvmName("whiteTemplateList") val whiteTemplates: List<ixvelio.app.valvotec.data.template.Template>
        get() = lazyThemed.filterIsInstance<ixvelio.app.valvotec.data.template.Template>()

    @get:JvmName("homeConfigLazy") private val homeConfig by lazy {
        loadConfig(HomeConfig::class.java, yc.g_2.E().d("HOME_CONFIG")) ?: HomeConfig()
    }

    fun getHomeConfig(): HomeConfig {
        return homeConfig
    }

    @get:JvmName("editorConfigLazy") private val editorConfig by lazy {
        loadConfig(EditorConfig::class.java, yc.g_2.E().d("EDITOR_CONFIG")) ?: EditorConfig()
    }

    fun getEditorConfig(): EditorConfig {
        return editorConfig
    }

    // Falls back to the bundled templates when the remote list is missing, invalid or empty
    private fun getWhiteTemplates(): List<*> {
        // The type token decides which element type Gson builds for the list.
        val type = TemplateListType().type
        return try {
            // A null result makes takeIf throw and an empty list throws explicitly, so both cases
            // go to the catch block and load R.raw.white_templates.
            return gson.fromJson<List<*>>(
                yc.g_2.E().d("ANDROID_HOME_WHITE_TEMPLATE"),
                type
            )
                .takeIf { it.isNotEmpty() } ?: throw IllegalStateException("Empty Template")
        } catch (e: Exception) {
            // An exception here is not caught and reaches the caller of the lazy property.
            gson.fromJson(
                com.bumptech.glide.d_2.T(ValvoTecApplication.instance.resources, R.raw.white_templates),
                type
            )
        }
    }

    // Falls back to the bundled templates when the remote list is missing, invalid or empty
    fun getMigrateTemplates(): List<*> {
        // This is public and reparses on each direct call. Only the templates property caches the
        // result.
        val type = HomeTemplateCategoryListType().type
        return try {
            return gson.fromJson<List<*>>(
                yc.g_2.E().d("ANDROID_HOME_TEMPLATE_MIGRATE_API"),
                type
            )
                .takeIf { it.isNotEmpty() } ?: throw IllegalStateException("Empty Template")
        } catch (e: Exception) {
            return gson.fromJson(
                com.bumptech.glide.d_2.T(ValvoTecApplication.instance.resources, R.raw.templates),
                type
            )
        }
    }


    // Boolean lookup: activated values first, then the default values
    fun isGdprEnabled(): Boolean {
        val handler = yc.g_2.E().h
        // The c field of h holds the activated values and the d field holds the defaults. wd.h_2.d
        // returns null when the key is not there.
        val activatedConfigs = handler.c
        val activatedValue = wd.h_2.d(activatedConfigs, "IS_GDPR_ENABLED")
        val falsePattern = wd.h_2.f
        val truePattern = wd.h_2.e
        // The true pattern is checked before the false pattern. A value that matches neither falls
        // through to the defaults.
        if (activatedValue != null) {
            if (truePattern.matcher(activatedValue).matches()) {
                handler.a(wd.h_2.b(activatedConfigs), "IS_GDPR_ENABLED")
                return true
            }
            if (falsePattern.matcher(activatedValue).matches()) {
                handler.a(wd.h_2.b(activatedConfigs), "IS_GDPR_ENABLED")
                return false
            }
        }
        // handler.a is called only when the activated value decides the result. A default value
        // never triggers that call.
        val defaultValue = wd.h_2.d(handler.d, "IS_GDPR_ENABLED")
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true
            }
            if (falsePattern.matcher(defaultValue).matches()) {
                return false
            }
        }
        String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "IS_GDPR_ENABLED")
        // The result is false when neither source holds a value that matches.
        return false
    }

    /** The remote IS_PRIVACY_OPTIONS_ENABLED switch for the settings' privacy choices row. */
    fun isPrivacyOptionsEnabled(): Boolean = yc.g_2.E().d("IS_PRIVACY_OPTIONS_ENABLED").toBoolean()

    /**
     * Each key listed in DYNAMIC_USER_PROPERTY_KEYS_CONFIG becomes a user property holding that
     * key's own remote value, and empty values are skipped. If the config does not parse, the loop
     * is skipped.
     */
    private fun logUserProperties() {
        lb.Analytics.instance().setUserProperty(
            "ads_enabled",
            isAdsEnabled().toString()
        )
        loadConfig(
            UserPropertyConfig::class.java,
            yc.g_2.E().d("DYNAMIC_USER_PROPERTY_KEYS_CONFIG")
        )?.keys?.forEach { key ->
            yc.g_2.E().d(key).also { value ->
                if (value.isNotEmpty()) lb.Analytics.instance()
                    .setUserProperty(key, value)
            }
        }
    }

    fun getFetchConfig(): FetchConfig {
        return loadConfig(FetchConfig::class.java, yc.g_2.E().d("CONFIG")) ?: FetchConfig.defaultConfig
    }

    /** The premium plans listed in the remote config, or null when none parse. */
    fun getPlans(): List<PremiumPlan>? =
        runCatching { gson.fromJson<List<PremiumPlan>?>(yc.g_2.E().d("PREMIUM_PLANS"), PremiumPlanListType().type) }.getOrNull()

    /**
     * Unlike the other getters, this has no default object and returns null when parsing fails.
     */
    fun getVersionConfig(): VersionConfig? {
        return loadConfig(VersionConfig::class.java, yc.g_2.E().d("VERSION_CONFIG"))
    }

    suspend fun initRemoteConfig() {
        try {
            val remoteConfig = yc.g_2.E()
            val settingsBuilder = yc.g_2.ConfigSettings.Builder()
            // A null interval becomes 0 seconds. The interval comes from the CONFIG value held
            // before this fetch.
            settingsBuilder.b(TimeUnit.HOURS.toSeconds(getFetchConfig().fetchIntervalInHours ?: 0L))
            val settings = settingsBuilder.build()
            // Apply the settings, then fetch and activate
            Tasks.call(remoteConfig.c) { remoteConfig.setConfigSettings(settings) }.await()
            remoteConfig.a().await()

            // This runs only after activation succeeds, so the properties reflect the newly
            // fetched values. It is skipped when any earlier step throws.
            logUserProperties()
        } catch (e: Exception) {
            // The exception is logged through vo.c_2.a and not rethrown, so the caller continues
            // with the values already present.
            val message = "Something went wrong when setting up firebase, reason ${e.message}"
            val logger = vo.c_2.a
            logger.g(e)
            logger.j("LogService")
            logger.e(null, message)
        }
    }

    // Ads stay enabled while the remote VERSION_ENABLE_ADMOB is not below this version
    fun isAdsEnabled(): Boolean {
        // The && short-circuits, so checkEntitled, which blocks the calling thread through
        // runBlocking, runs only when the version check passes.
        return VersionUtils.parseVersion("4.0.3") <= VersionUtils.parseVersion(
            yc.g_2.E().d("VERSION_ENABLE_ADMOB")
        ) && !runBlocking { DataStoreLoader().checkEntitled() }
    }

    // Returns null when the config cannot be parsed
    fun <T> loadConfig(clazz: Class<T>, rawJson: String): T? {
        return try {
            // Malformed JSON is caught here and turned into null, so each caller picks its own
            // fallback.
            gson.fromJson(rawJson, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /** The remove-background limits (REMOVE_BACKGROUND_CONFIG), read on first use; the defaults when unset or unparsable. */
    val removeBackgroundConfig = lazy {
        // The property holds the Lazy object itself rather than delegating to it, so callers must
        // read .value.
        loadConfig(RemoveBackgroundConfig::class.java, yc.g_2.E().d("REMOVE_BACKGROUND_CONFIG")) ?: RemoveBackgroundConfig()
    }
}

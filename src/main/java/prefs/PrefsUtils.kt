/*
 * Every accessor reaches the same file through prefs(), which calls getSharedPreferences on each
 * use. The get and put helpers are thin wrappers that take the preferences object as an argument.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContext

/**
 * The app's preferences, all kept in the "snap_edit" file that the screens also open directly.
 */
object PrefsUtils {
    @JvmStatic
    fun prefs(): SharedPreferences = AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @JvmStatic
    fun defaultPrefs(): SharedPreferences = prefs()

    @JvmStatic
    fun getApplication(): SharedPreferences = prefs()

    @JvmStatic
    fun getBoolean(prefs: SharedPreferences, key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    /**
     * A missing key reads as null here and as 0 in getLong.
     */
    @JvmStatic
    fun getString(prefs: SharedPreferences, key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun getLong(prefs: SharedPreferences, key: String): Long = prefs.getLong(key, 0L)

    /**
     * apply updates the in-memory values at once and writes to disk in the background, without
     * reporting failure.
     */
    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * The value comes first here, unlike in putString and putBoolean.
     */
    @JvmStatic
    fun putLong(value: Long, prefs: SharedPreferences, key: String) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun getPreferences(): SharedPreferences = prefs()

    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}

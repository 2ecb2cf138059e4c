/*
 * Gives every caller the one preferences DataStore held by a top-level delegate, so all reads and
 * writes share one file.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.appDataStore by preferencesDataStore("acme-prefs")

/** The app's preferences DataStore ("acme-prefs"). */
fun Context.getDataStore(): DataStore<Preferences> = appDataStore

/*
 * Stores the pro flag under PRO_USER, which DataStoreLoader reads for entitlement and banner
 * hiding.
 */
package ixvelio.app.valvotec.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import datastore.getDataStore
import ixvelio.app.valvotec.ValvoTecApplication

internal suspend fun setProUserFlag(isProUser: Boolean) {
  // Suspends until the DataStore edit is written.
  ValvoTecApplication.instance.getDataStore().edit { preferences ->
    preferences[booleanPreferencesKey("PRO_USER")] = isProUser
  }
}

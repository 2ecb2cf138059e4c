package ixvelio.app.valvotec.util

import datastore.getDataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ixvelio.app.valvotec.ValvoTecApplication

internal suspend fun loadDataStore() = coroutineScope {
  // The map discards the values; first() only waits for the store's initial read to finish.
  ValvoTecApplication.instance.getDataStore().data.map { }.first()
}

/**
 * Reads the flags kept in the app's DataStore.
 */
class DataStoreLoader {
  /** Whether the user holds the pro entitlement (set by setProUserFlag). */
  suspend fun checkEntitled(): Boolean =
    ValvoTecApplication.instance.getDataStore().data.map { it[booleanPreferencesKey("PRO_USER")] ?: false }.first()

  /** Whether the saved-image screen hides its high-quality export banner: a pro user (PRO_USER) has it. */
  fun getHideHighQualityExportBanner(): Flow<Boolean> =
    ValvoTecApplication.instance.getDataStore().data.map { it[booleanPreferencesKey("PRO_USER")] ?: false }

  companion object {
    /** Whether pro templates' cells show their loading state too (ONLY_SHOW_BRAND_PACK_PREVIEW, off unless set). */
    suspend fun getOnlyShowBrandPackPreview(): Boolean =
      ValvoTecApplication.instance.getDataStore().data.map { it[booleanPreferencesKey("ONLY_SHOW_BRAND_PACK_PREVIEW")] ?: false }.first()
  }
}

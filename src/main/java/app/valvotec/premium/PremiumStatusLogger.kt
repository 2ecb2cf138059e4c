/*
 * Saves whether a subscription exists as a preference flag, sets the analytics premium property
 * from that flag and writes a debug log line.
 */
package app.valvotec.premium

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import appcontext.AppContext
import datastore.getDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

suspend fun logPremiumStatus(currentSubscription: Pair<*, *>?) {
    // Any non-null pair counts as active, whatever its contents.
    val isPremiumActive = currentSubscription != null

    val ds = AppContext.get().getDataStore()
    ds.edit { prefs ->
        prefs[booleanPreferencesKey("IS_PREMIUM")] = isPremiumActive
    }
    // The reported user property is read back from the stored flag
    val storedPremium = runBlocking {
        // A missing key reads as false.
        AppContext.get().getDataStore().data.first()[booleanPreferencesKey("IS_PREMIUM")] ?: false
    }
    lb.Analytics.instance().setUserProperty("is_premium", storedPremium.toString())
    val message = "Premium Plan status activated? :$isPremiumActive"
    Timber.tag("LogService").d(message)
}

package app.valvotec.premium

import androidx.datastore.preferences.core.edit
import app.analytics.Analytics
import app.context.AppContext
import app.datastore.getDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

suspend fun logPremiumStatus(currentSubscription: oh.j_2<*, *>?) {
    // Any non-null subscription counts as premium, whatever its type arguments.
    val isPremiumActive = currentSubscription != null

    val ds = getDataStore(AppContext.get())
    ds.edit { prefs ->
        prefs[PreferencesKeys.IS_PREMIUM] = isPremiumActive
    }
    // The reported user property is read back from the stored flag
    val storedPremium = runBlocking {
        getDataStore(AppContext.get()).data.first()[PreferencesKeys.IS_PREMIUM] ?: false
    }
    Analytics.getInstance().setUserProperty("is_premium", storedPremium.toString())
    val message = "Premium Plan status activated? :$isPremiumActive"
    Timber.tag("LogService").d(message)
}

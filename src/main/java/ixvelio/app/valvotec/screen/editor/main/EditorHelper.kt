/*
 * Decides on each save whether an ad comes first. An entitled user's callback gets true at once.
 * Anyone else gets the rewarded ad from the Koin-held AdsInitializer, and the ad's outcome is
 * passed to the callback.
 */
package ixvelio.app.valvotec.screen.editor.main

import app.ads.init.AdsInitializer
import callbacks.RewardCallback
import ixvelio.app.valvotec.util.DataStoreLoader
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/** The layer editor's ad gate: a free user's save goes through the rewarded ad first. */
class EditorHelper(val activity: LayerEditorActivity) {
    fun showRewardAdsWhenNotPro(activity: LayerEditorActivity, callback: RewardCallback) {
        // Blocks the calling thread until the entitlement check returns.
        if (runBlocking { DataStoreLoader().checkEntitled() }) {
            callback(true)
        } else {
            GlobalContext.get().get<AdsInitializer>().rewardedLoader.show(activity) { callback(it) }
        }
    }
}

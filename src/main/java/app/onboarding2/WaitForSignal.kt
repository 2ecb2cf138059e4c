/*
 * Runs remote config initialization; DelayedSignalWait caps it at 30 seconds.
 */
package app.onboarding2

import app.core.RemoteConfigManager

internal suspend fun WaitForSignal() {
    RemoteConfigManager.initRemoteConfig()
}

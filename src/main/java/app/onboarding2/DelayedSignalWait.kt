package app.onboarding2

import kotlinx.coroutines.withTimeoutOrNull

// Bounds the wait for the remote config to 30 seconds.
internal suspend fun DelayedSignalWait() {
    // 30_000L is milliseconds, so onboarding waits at most 30 seconds.
    withTimeoutOrNull(30_000L) { WaitForSignal() }
}

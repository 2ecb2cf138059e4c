package app.onboarding2

import com.android.billingclient.api.b_2

// Bounds the wait for the remote config to 30 seconds.
internal suspend fun DelayedSignalWait() {
    // 30_000L is milliseconds, so onboarding waits at most 30 seconds.
    b_2.n0(30_000L) { WaitForSignal() }
}

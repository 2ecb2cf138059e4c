// Stand-in for gRPC's ClientCall under the minified name app/bootstrap/InterceptedChannel gives it; the
// same minified name also holds Compose foundation's ScrollableState.animateScrollBy (e), which
// app/content/DragDeltaLambda calls and which hands on to the real one.
package com.bumptech.glide

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy

open class c_2 {
    /** start(listener, headers). */
    open fun U(listener: com.android.billingclient.api.b_2?, headers: app.bootstrap.Headers?) {
    }

    /** request(numMessages). */
    open fun R(numMessages: Int) {
    }

    /** cancel(message, cause). */
    open fun i(message: String?, cause: Throwable?) {
    }

    /** halfClose(). */
    open fun B() {
    }

    /** sendMessage(message). */
    open fun T(message: Any?) {
    }

    companion object {
        /** animateScrollBy(value, animationSpec): the distance scrolled. */
        @JvmStatic
        suspend fun e(state: ScrollableState, value: Float, animationSpec: AnimationSpec<Float>): Float =
            state.animateScrollBy(value, animationSpec)
    }
}

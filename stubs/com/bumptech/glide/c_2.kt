// Stand-in for gRPC's ClientCall under the minified name app/bootstrap/InterceptedChannel gives it;
// its static a is Compose's IntOffset(x, y), as lazylist/* packs offsets, and its static e is Compose
// foundation's ScrollableState.animateScrollBy, which app/content/DragDeltaLambda calls; both hand on
// to the real ones; its static q is androidx.core's HandlerCompat.createAsync (app/libinfo/DeferredAction),
// its static v DataStore's Context.dataStoreFile (app/content/DispatchLambda).
package com.bumptech.glide

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.unit.IntOffset
import androidx.datastore.dataStoreFile
import androidx.compose.ui.composed
import androidx.compose.runtime.currentComposer

/**
 * U, R, i, B and T all have empty bodies, so no call starts, sends or reaches a server, and no
 * listener is ever told anything; gRPC's ClientCall leaves these methods abstract.
 */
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
        /** DataStore's Context.dataStoreFile(fileName): the file under the app's datastore folder. */
        @JvmStatic
        fun v(context: android.content.Context, fileName: String): java.io.File =
            context.dataStoreFile(fileName)

        /** An asynchronous handler on the looper. */
        @JvmStatic
        fun q(looper: android.os.Looper): android.os.Handler = androidx.core.os.HandlerCompat.createAsync(looper)

        /** Compose's IntOffset(x, y) (the lazylist files pack offsets with it); Java sees the packed long. */
        @JvmStatic
        @JvmName("a")
        fun a(x: Int, y: Int): IntOffset = IntOffset(x, y)

        /** animateScrollBy(value, animationSpec): the distance scrolled. */
        @JvmStatic
        suspend fun e(state: ScrollableState, value: Float, animationSpec: AnimationSpec<Float>): Float =
            state.animateScrollBy(value, animationSpec)

        /** Preconditions.checkNotNull(value, message) (app/bootstrap/Logger checks the package manager). */
        @JvmStatic
        fun l(value: Any?, message: String): Any = value ?: throw NullPointerException(message)

        /** Compose's Modifier.composed(inspectorInfo, factory) with the factory in its compiled form
         * (modifier, Composer, changed), as com/bumptech/glide/ModuleKey.kt calls it. */
        @JvmStatic
        fun n(
            modifier: androidx.compose.ui.Modifier,
            inspectorInfo: androidx.compose.ui.platform.InspectorInfo.() -> Unit,
            factory: (androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int) -> androidx.compose.ui.Modifier,
        ): androidx.compose.ui.Modifier =
            modifier.composed(inspectorInfo) { factory(this, currentComposer, 0) }
    }
}

// Stand-in for Compose foundation's MutableInteractionSource under the name the copied press steps
// (app/content/*Coroutine.kt) give it: saveOffset emits the press or its release to a real source.
package app.content

import androidx.compose.foundation.interaction.MutableInteractionSource

class ScrollController(@JvmField val source: MutableInteractionSource) {
    suspend fun saveOffset(offset: ScrollOffset) = source.emit(offset.press)

    suspend fun saveOffset(snapshot: OffsetSnapshot) = source.emit(snapshot.release)
}

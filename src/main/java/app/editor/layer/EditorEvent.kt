/*
 * A closed hierarchy of four events, so a when over EditorEvent can cover every case without an
 * else branch.
 */
package app.editor.layer

import android.net.Uri

/** One-shot editor events the view model posts for the activity (StateCollectCoroutine). */
sealed class EditorEvent {
    data class ResetLayer(val index: Int) : EditorEvent()
    data class ImageChosen(val index: Int, val uri: Uri) : EditorEvent()
    object AddLayer : EditorEvent()
    object Idle : EditorEvent()
}

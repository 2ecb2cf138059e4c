package app.removebg.editor

import ui.state.CustomErrorContent
import ui.state.ErrorContent

/** Errors of the cutout editor's jobs. */
object EditorError {
    /** The refined cutout could not be made or written. */
    @JvmField
    val SAVE_FAILED: ErrorContent = CustomErrorContent(null, 31)
}

/*
 * Brings the activity's layers to the front; editorStartupJob calls it on Main.
 */
package app.editor.layer

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

suspend fun LayerEditorActivity.refreshEditorJob() {
    bringLayersToFront()
}

package app.editor.layer

import ixvelio.app.valvotec.data.SaveImageResult

/** The editor's save state: the last save's result and whether a save has just finished. */
data class EditorState(val saveResult: SaveImageResult?, val isSaved: Boolean)

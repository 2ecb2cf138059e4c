/*
 * Helpers over editor menu items: an analytics type name picked by the item's class, and a lock
 * change made through copyWith.
 */
package extensions

import editormenu.EditorMenuItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import layercopy.copyWith

/** The layer's kind for analytics: "graphic", "image", "text" or "background". */
fun EditorMenuItem.assetType(): String = when (this) {
    is EditorMenuImageItem -> if (isGraphic) "graphic" else "image"
    is EditorMenuTextItem -> "text"
    is EditorMenuBackgroundItem -> "background"
    else -> "unknown"
}

/**
 * Returns copyWith's item with only isLocked given.
 */
fun EditorMenuItem.withLocked(isLocked: Boolean): EditorMenuItem = copyWith(isLocked = isLocked)

/*
 * Copies an editor text item's look onto a TextView in a single call.
 */
package textstyle

import android.util.TypedValue
import android.widget.TextView
import app.settings.ThumbnailLoader.applyFont
import ixvelio.app.valvotec.screen.editor.common.TextItem

/** Shows [item] in this view: its text, size (sp), font and style, spacings and alignment. */
fun TextView.applyTextItem(item: TextItem) {
    text = item.text
    // The size is read as sp, so it follows the user's font scale.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize)
    applyFont(item.font, item.textStyle)
    letterSpacing = item.characterSpacing
    // Adds no fixed spacing and uses lineSpacing as a multiplier: 1.0 keeps the default height,
    // 1.5 adds half a line.
    setLineSpacing(0f, item.lineSpacing)
    gravity = item.gravity
}

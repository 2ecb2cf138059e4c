// Stand-in for In-App Messaging's model builders under one minified name (kind 11 the action's, 12
// the button's), as the copied app/util/AppUtils fills them: first and second are the URL and
// button (action) or the text and colour (button); build makes the action model.
package qb

import yc.ButtonModel
import yc.MessageModel

class ModelBuilder(val kind: Int, marker: Int) {
    var first: Any? = null
    var second: Any? = null

    fun build(): MessageModel = MessageModel(first as String?, second as ButtonModel?)
}

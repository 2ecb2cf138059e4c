/*
 * A RecyclerView subclass that only passes context and attributes through, with default style 0.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

class EditorMainMenuEpoxyRecyclerView : EpoxyRecyclerView {
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0)
}

/*
 * Subclasses supply the menu item and the views. Each update method reads the current item's state
 * and sets a button, so call them again after the item changes.
 */
package editormenu

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import activityext.isNoShadow
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.LayerActionItemView
import viewext.isNoOutline

/**
 * A layer's menu panel (image, text, background): the layer it shows and the action buttons whose
 * state follows it (the dot on shadow, outline and adjust when applied, lock or unlock).
 */
abstract class BaseLayerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    abstract val menuItem: EditorMenuItem
    abstract val optionLockView: LayerActionItemView
    abstract val scrollView: NestedScrollView
    /**
     * Panels without a shadow, outline or adjust button keep null here, and the matching updates
     * then do nothing.
     */
    open val shadowView: LayerActionItemView? get() = null
    open val outlineView: LayerActionItemView? get() = null
    open val adjustView: LayerActionItemView? get() = null

    fun updateShadow() {
        shadowView?.setDotVisible(!menuItem.shadow.isNoShadow())
    }

    fun updateOutline() {
        outlineView?.setDotVisible(!menuItem.outline.isNoOutline())
    }

    fun applyLockState() {
        // The label names the action the button would take: a locked layer shows unlock.
        optionLockView.textView.setText(if (menuItem.isLocked) R.string.common_unlock else R.string.common_lock)
    }

    /** The background's shown state: its lock button. */
    fun applyImageWatermarkState() = applyLockState()

    /** The text layer's shown state: the effect dots and the lock button. */
    fun refreshControls() {
        updateShadow()
        updateOutline()
        // The adjust dot shows when any adjustment is present, whatever its value.
        adjustView?.setDotVisible(menuItem.adjusts.isNotEmpty())
        applyLockState()
    }

    /** Scrolls the panel back to its start for a newly shown layer. */
    fun refreshPreviewSize() {
        scrollView.scrollTo(0, 0)
    }
}

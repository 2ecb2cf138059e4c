/*
 * Hosts the transform step of the editor menu: a rotate button, horizontal and vertical flip
 * buttons, a reset button and an on/off switch. Each button hands this view and a numeric code to
 * TransformClickHandler. The companion's updateItem stores a new selectedItem and forwards it to
 * callback. setItem must run first, since it fills both lateinit items, and the done button
 * returns selectedItem, which is the latest item passed to updateItem or else the one given to
 * setItem.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ScrollContentBinding
import editormenu.EditorMenuItem
import extensions.onClick as bindClick
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import kotlin.math.abs
import transform.TransformClickHandler

class EditorSubMenuTransformView : ConstraintLayout {
    val binding = ScrollContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read by reset to tell whether the layer is flipped or rotated, and replaced there with a
     * fresh default instance.
     */
    var transformInfo: LayerTransformInfo = LayerTransformInfo()
    /**
     * The item given to setItem; its setter keeps the JVM name setInputItem.
     */
    @set:JvmName("setInputItem") lateinit var item: EditorMenuItem
    lateinit var selectedItem: EditorMenuItem

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        with(binding) {
            transform90.bindClick { updateTransform90() }
            transformFlipHorizontal.bindClick { updateTransformFlip(horizontal = true) }
            transformFlipVertical.bindClick { updateTransformFlip(horizontal = false) }

            viewTop.title.text = context.getString(R.string.common_transform)

            viewTop.btnReset.bindClick { reset() }
            // The switch does not turn the transform off; pressing it runs the same reset as the
            // reset button.
            viewTop.switchOnOff.bindClick { reset() }
        }
    }

    var callback: ((EditorMenuItem) -> Unit)? = null

    fun setDoneClickListener(listener: (EditorMenuItem) -> Unit) {
        binding.viewTop.btnDone.bindClick {
            listener(this.selectedItem)
        }
    }

    fun setItem(item: EditorMenuItem) {
        this.item = item
        // Both start as the same item, so done before any transform returns the input unchanged.
        this.selectedItem = item

        binding.viewTop.switchOnOff.isChecked = true
    }

    private fun updateTransform90() {
        TransformClickHandler(this, 2).onClick(binding.transform90)
    }

    private fun updateTransformFlip(horizontal: Boolean) {
        TransformClickHandler(this, if (horizontal) 0 else 1).onClick(binding.transform90)
    }

    fun reset() {
        val transformInfo = transformInfo
        // A horizontal or vertical flip or a nonzero rotation triggers a reset.
        if (transformInfo.scaleX < 0 || transformInfo.scaleY < 0 || transformInfo.rotation != 0f) {
            this.transformInfo = LayerTransformInfo()
        }
        // The handler runs after the check whether or not transformInfo was replaced.
        TransformClickHandler(this, 3).onClick(binding.viewTop.btnReset)
    }

    companion object {
        /**
         * Stores the item as selectedItem before calling callback, so a later done press returns
         * it.
         */
        fun updateItem(view: EditorSubMenuTransformView, item: EditorMenuItem) {
            view.selectedItem = item
            view.callback?.invoke(item)
        }

        /**
         * Tests the absolute angle without wrapping it: -90 and 270 give true, 180 gives false,
         * and 450 also gives false.
         */
        fun isQuarterTurn(rotation: Float): Boolean {
            return (45 <= abs(rotation) && abs(rotation) <= 135) ||
                    (225 <= abs(rotation) && abs(rotation) <= 315)
        }
    }
}

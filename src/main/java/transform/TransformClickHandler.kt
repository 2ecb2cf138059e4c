/*
 * Handles a tap on one of the transform submenu controls, with the branch chosen by the action
 * code given at construction. Codes 0 and 1 mirror the selected layer, code 2 turns it a further
 * 90 degrees, code 3 passes the view's item back unchanged, and any other code acts on the switch
 * state. Each path hands EditorSubMenuTransformView.updateItem the view and an item, and only
 * codes 0 to 2 log an analytics event. Because the class is also a (View) -> Unit, an instance can
 * be set directly as a click listener.
 */
package transform

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import layercopy.copyWith as copyItem
import kotlin.jvm.internal.Lambda
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuTransformView

/**
 * action picks the branch in onClick; any value outside 0 to 3 falls through to the
 * switch-dependent branch.
 */
class TransformClickHandler(
    val transformView: EditorSubMenuTransformView,
    val action: Int,
) : Lambda<Unit>(1), (View) -> Unit {
    fun onClick(view: View) {
        val switch = transformView.binding.viewTop.switchOnOff
        when (action) {
            0 -> {
                switch.isChecked = true
                // The layer is never changed in place: a copy with the new transform replaces the
                // selected item through updateItem.
                val mutate = transformView.selectedItem
                val copy: LayerTransformInfo
                val transCopy = transformView.selectedItem.transformInfo
                // After a quarter turn the on-screen axes are swapped, so the other scale is flipped
                val isQuarterTurn = EditorSubMenuTransformView.isQuarterTurn(transCopy.rotation)
                if (isQuarterTurn) copy = transCopy.copy(scaleY = -transCopy.scaleY)
                else copy = transCopy.copy(scaleX = -transCopy.scaleX)
                EditorSubMenuTransformView.updateItem(transformView, mutate.copyItem(transformInfo = copy))
                Bundle().run {
                    Firebase.analytics.logEvent("LAYER_EDITOR_TRANSFORM_CLICK_HORIZONTAL", this)
                }
            }

            1 -> {
                switch.isChecked = true
                val mutate = transformView.selectedItem
                val copy: LayerTransformInfo
                val transCopy = transformView.selectedItem.transformInfo
                val isQuarterTurn = EditorSubMenuTransformView.isQuarterTurn(transCopy.rotation)
                // The vertical case is the reverse of the horizontal one. Unrotated, it negates
                // scaleY; after a quarter turn it negates scaleX. For example, rotation 90 with
                // scales 1 and 1 gives scaleX -1.
                if (!isQuarterTurn) copy = transCopy.copy(scaleY = -transCopy.scaleY)
                else copy = transCopy.copy(scaleX = -transCopy.scaleX)
                EditorSubMenuTransformView.updateItem(transformView, mutate.copyItem(transformInfo = copy))
                Bundle().run {
                    Firebase.analytics.logEvent("LAYER_EDITOR_TRANSFORM_CLICK_VERTICAL", this)
                }
            }
            2 -> {
                switch.isChecked = true
                val rotation = transformView.selectedItem.transformInfo.rotation
                // The angle is never wrapped, so a layer at 270 moves to 360 and then to 450 on
                // later taps.
                val rotInfo  = rotation + 90

                EditorSubMenuTransformView.updateItem(
                    transformView,
                    transformView.selectedItem.copyItem(transformInfo = transformView.selectedItem.transformInfo.copy(rotation = rotInfo)),
                )
                Bundle().run {
                    Firebase.analytics.logEvent("LAYER_EDITOR_TRANSFORM_CLICK_90DEG", this)
                }
            }
            3 -> {
                switch.isChecked = true
                EditorSubMenuTransformView.updateItem(
                    transformView,
                    transformView.item,
                )
            }
            else -> when (switch.isChecked) {
                true -> {
                    // With the switch on, the transform kept in the view is applied to a copy of
                    // the selected layer.
                    val select = transformView.selectedItem
                    val transform = transformView.transformInfo
                    EditorSubMenuTransformView.updateItem(
                        transformView,
                        select.copyItem(transformInfo = transform),
                    )
                }
                else -> {
                    val select = transformView.selectedItem
                    val transInfo = select.transformInfo
                    // With the switch off, the layer's current transform is first saved into the
                    // view. The switch-on branch can then reapply it later.
                    transformView.transformInfo = transInfo
                    EditorSubMenuTransformView.updateItem(
                        transformView,
                        transformView.item,
                    )
                }
            }
        }
    }

    /**
     * Forwards to onClick, so tapping the view and calling the lambda run the same code.
     */
    override fun invoke(p1: View) {
        this.onClick(p1)
    }
}

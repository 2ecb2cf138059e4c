/*
 * Acts as a click listener for a layer's action buttons and branches on the stored action index.
 * Index 0 logs an analytics event and passes the target view's id to the delete callback. Index 1
 * logs an event and opens a popup menu; each popup item gets a PopupMenuItemClickHandler that
 * shares the same popup. Any other index hands the target view to the edit callback.
 */
package editor.layer.actions

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import display.DensityUtils.dpToPx
import extensions.onClick
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.databinding.LayerPopupMenuBinding
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView

internal class LayerMenuClickHandler(
    private val previewView: EditorPreviewView,
    private val targetView: View,
    // @formatter:off
    private val actionIndex: Int, /*0: deleteCallback, 1: more, _: editCallback*/
    // @formatter:on
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (actionIndex) {
            0 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_DELETE", bundle)
                previewView.deleteCallback?.invoke(targetView.id)
            }

            1 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("LAYER_EDITOR_CLICK_MORE", bundle)
                // The preview's context is cast to Activity, so a context of another type throws
                // ClassCastException.
                val layoutInflater =
                    (previewView.context as Activity).layoutInflater
                val layerPopupMenuBinding =
                    LayerPopupMenuBinding.inflate(layoutInflater, null, false)
                val popupWidth = dpToPx(200f)
                val popupMenu = PopupWindow(
                    layerPopupMenuBinding.root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT
                )

                popupMenu.isOutsideTouchable = true
                popupMenu.isTouchable = true

                // A disabled target view counts as locked, so the item offers unlock instead of
                // lock.
                layerPopupMenuBinding.tvLock.setText(if (!targetView.isEnabled) R.string.common_unlock else R.string.common_lock)
                layerPopupMenuBinding.tvLock.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (!targetView.isEnabled) R.drawable.ic_unlock_black_24dp else R.drawable.ic_lock_black_24dp,
                    0
                )

                // Each item gets its own index from 0 to 4 and the shared popup, so its handler
                // can dismiss the popup after acting.
                layerPopupMenuBinding.tvDuplicate.onClick(
                    PopupMenuItemClickHandler(
                        previewView, targetView, popupMenu, 0
                    )
                )
                layerPopupMenuBinding.tvDelete.onClick(
                    PopupMenuItemClickHandler(
                        previewView, targetView, popupMenu, 1
                    )
                )
                layerPopupMenuBinding.tvBringFront.onClick(
                    PopupMenuItemClickHandler(
                        previewView, targetView, popupMenu, 2
                    )
                )
                layerPopupMenuBinding.tvLock.onClick(
                    PopupMenuItemClickHandler(
                        previewView, targetView, popupMenu, 3
                    )
                )
                layerPopupMenuBinding.tvBringBack.onClick(
                    PopupMenuItemClickHandler(
                        previewView, targetView, popupMenu, 4
                    )
                )

                // The anchor's horizontal position within the preview, including the content
                // view's offset.
                val x: Float =
                    previewView.binding.anchorView.x + previewView.binding.contentView.x
                // shiftX is capped at maximalX and then raised to minimalX, so the lower bound
                // wins when the two conflict. For example, width 1000, popupWidth 600 and x 100
                // give 300, which is capped to -300 and then raised to -100.
                var shiftX = (previewView.width - popupWidth - x).toInt()
                val minimalX = -x.toInt()
                val maximalX = -popupWidth / 2
                if (shiftX > maximalX)
                    shiftX = maximalX
                if (shiftX < minimalX)
                    shiftX = minimalX

                // Shows the popup below the anchor, shifted horizontally by shiftX and 20 pixels
                // down.
                popupMenu.showAsDropDown(previewView.binding.anchorView, shiftX, 20)
            }

            else -> {
                previewView.editCallback?.invoke(targetView)
            }
        }
    }

}

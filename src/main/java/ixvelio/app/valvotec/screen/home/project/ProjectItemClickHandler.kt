package ixvelio.app.valvotec.screen.home.project

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import binding.RecentProjectPopupMenuBinding
import dimens.DisplayUnits as DensityUtils
import extensions.onClick as clicks
import ixvelio.app.valvotec.screen.home.project.TemplateMenuClickHandler as PopupMenuAction
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.data.template.Template

/**
 * Type 0 handles an item click (template, position) by opening the template;
 * any other type handles a "more" click (view, template) by showing the popup menu.
 */
class ProjectItemClickHandler(
    private val fragment: RecentProjectFragment,
    private val type: Int
) : (Any?, Any?) -> Unit {

    /**
     * The arguments are untyped; a call with the wrong argument order throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> {
                val template = first as Template
                this.fragment.lifecycleScope.launch { openTemplateCoroutine(0L, fragment, template) }
            }

            else -> {
                val view = first as View
                val template = second as Template
                // Throws if the fragment is not attached to an Activity context.
                val activity = fragment.context as Activity
                val popupBinding = RecentProjectPopupMenuBinding.inflate(activity.layoutInflater)
                val popupWidth = DensityUtils.toPixels(200f)
                // Popup is 200dp wide and wraps its content height.
                val popup = PopupWindow(popupBinding.root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                popup.isOutsideTouchable = true
                popup.isTouchable = true
                popupBinding.tvDuplicate.clicks(PopupMenuAction(fragment, template, popup, 0))
                popupBinding.tvDelete.clicks(PopupMenuAction(fragment, template, popup, 1))
                popupBinding.tvEdit.clicks(PopupMenuAction(popup, fragment, template))

                // Horizontal offset: fit the popup into the root width, at least half its width
                // to the left, but never past the left edge of the root
                val x = view.x + fragment.binding.rcvList.x + (view.parent as View).x
                // x is the item's left edge in root coordinates; the most negative offset allowed
                // equals -x, which puts the popup at the root's left edge.
                val minOffsetX = -x.toInt()
                // For example, with root width 1080, popup width 600 and x 700, this gives -220,
                // is clamped down to -300, and stays at or above -700.
                val offsetX = (fragment.binding.root.width - popupWidth - x).toInt()
                    .coerceAtMost(-popupWidth / 2)
                    .coerceAtLeast(minOffsetX)

                // Vertical offset: move up when there is not enough space below, at most 20px down
                val popupHeight = DensityUtils.toPixels(200f)
                val y = view.y + fragment.binding.rcvList.y + (view.parent as View).y
                val offsetY = (fragment.binding.root.height - popupHeight - y).toInt()
                // If offsetY is negative the popup shifts up by that much; otherwise it is capped
                // at 20px down. It still uses a 200dp height estimate.
                popup.showAsDropDown(view, offsetX, if (offsetY > 20) 20 else offsetY)
            }
        }
    }
}

/*
 * An Epoxy model for one colour swatch. Builder-style setters store the colour, selection, size
 * and click listener, and bind pushes them onto a ColorItemView built in code.
 */
package ixvelio.app.valvotec.customview

import android.view.View
import android.view.ViewGroup
import colors.ColorUtils
import com.airbnb.epoxy.EpoxyModel

/** The Epoxy model of one colour swatch ([ColorItemView]): its colour, whether it is the selected one, its size and tap. */
class ColorItemModel_ : EpoxyModel<ColorItemView>() {
    private var itemSelected = false
    private var color = ""
    private var iconSizeDp = 40f
    private var clickListener: ((ColorItemModel_, ColorItemView, View, Int) -> Unit)? = null

    fun id(id: String): ColorItemModel_ = apply { super.id(id) }
    fun itemSelected(value: Boolean) = apply { itemSelected = value }
    fun color(value: String) = apply { color = value }
    fun iconSizeDp(value: Float) = apply { iconSizeDp = value }
    fun clickListener(listener: (ColorItemModel_, ColorItemView, View, Int) -> Unit) = apply { clickListener = listener }

    /**
     * No layout resource is used because buildView creates the view directly.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = ColorItemView(parent.context, null)

    override fun bind(view: ColorItemView) {
        view.color = color
        view.setItemSelected(itemSelected)
        view.iconSizeDp = iconSizeDp
        // Converts dp to pixels and truncates: 40 dp at density 2.75 gives 110 px.
        val size = (iconSizeDp * view.resources.displayMetrics.density).toInt()
        view.layoutParams = ViewGroup.LayoutParams(size, size)
        view.binding.leadingIcon.setBackgroundColor(ColorUtils.parseColor(color))
        // INVISIBLE rather than GONE keeps these views' space when the swatch is unselected.
        view.binding.content.visibility = if (itemSelected) View.VISIBLE else View.INVISIBLE
        view.binding.trailingView.visibility = if (itemSelected) View.VISIBLE else View.INVISIBLE
        val listener = clickListener
        // The position argument is always 0. A null listener also clears any click listener left
        // from a previous bind.
        view.clickListener = if (listener == null) null else View.OnClickListener { listener(this, view, it, 0) }
        view.setOnClickListener(view.clickListener)
    }
}

/*
 * An Epoxy model for the colour row's picker tile. The setters store its size and click listener,
 * and bind applies them to a ColorPickItemView built in code.
 */
package ixvelio.app.valvotec.customview

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/** The Epoxy model of the colour row's picker tile ([ColorPickItemView]). */
class ColorPickItemModel_ : EpoxyModel<ColorPickItemView>() {
    private var iconSizeDp = 40f
    private var clickListener: ((ColorPickItemModel_, ColorPickItemView, View, Int) -> Unit)? = null

    fun id(id: String): ColorPickItemModel_ = apply { super.id(id) }
    fun iconSizeDp(value: Float) = apply { iconSizeDp = value }
    fun clickListener(listener: (ColorPickItemModel_, ColorPickItemView, View, Int) -> Unit) = apply { clickListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = ColorPickItemView(parent.context, null)

    override fun bind(view: ColorPickItemView) {
        view.iconSizeDp = iconSizeDp
        // Uses the same dp-to-pixel conversion as the swatch, so both tiles come out the same size
        // for the same iconSizeDp.
        val size = (iconSizeDp * view.resources.displayMetrics.density).toInt()
        view.layoutParams = ViewGroup.LayoutParams(size, size)
        val listener = clickListener
        // Rebuilt on every bind. The position is always 0, and a null listener clears the view's
        // old one.
        view.clickListener = if (listener == null) null else View.OnClickListener { listener(this, view, it, 0) }
        view.setOnClickListener(view.clickListener)
    }
}

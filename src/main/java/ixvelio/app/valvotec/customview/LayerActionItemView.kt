/*
 * Compound row view that inflates a layout holding an icon, a title and a dot and checks that all
 * three exist. It then applies styled attributes: icon resource, label text, and optional text
 * size and colour. setDotVisible toggles the dot afterwards.
 */
package ixvelio.app.valvotec.customview

import am.ViewFinder
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.startup.Styleables
import binding.LayerActionItemBinding
import ixvelio.app.valvotec.R

class LayerActionItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: LayerActionItemBinding

    init {
        // Inflated without attaching, added by hand, and then given match-parent params, which
        // replace whatever params the XML root declared.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_layer_action_item, this, false)
        addView(view)
        val layout = view as LinearLayout
        // missingId is advanced before each lookup, so the exception names the first absent view;
        // for example, with the icon found and the title missing, the message names title.
        var missingId = R.id.icon
        val icon = ViewFinder.findChildViewById(R.id.icon, view) as ImageView?
        var title: TextView? = null
        var viewDot: View? = null
        if (icon != null) {
            missingId = R.id.title
            title = ViewFinder.findChildViewById(R.id.title, view) as TextView?
            if (title != null) {
                missingId = R.id.view_dot
                viewDot = ViewFinder.findChildViewById(R.id.view_dot, view)
            }
        }
        if (icon == null || title == null || viewDot == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = LayerActionItemBinding(layout, icon, title, viewDot)
        layout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Attributes are read by position in Styleables.layerActionItem: 0 text size, 1 colour, 2
        // icon, 3 label. An unset icon gives resource 0, and an unset label gives null text.
        val a = context.theme.obtainStyledAttributes(attrs, Styleables.layerActionItem, 0, 0)
        try {
            icon.setImageResource(a.getResourceId(2, 0))
            title.text = a.getString(3)
            // getDimension already returns pixels, which is why the size is applied as
            // COMPLEX_UNIT_PX; 0 or an unset value keeps the layout's size.
            val labelTextSize = a.getDimension(0, 0f)
            if (labelTextSize > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
            }
            // A missing attribute keeps the layout's own text color; a plain color and a color
            // resource both resolve through getColor.
            if (a.hasValue(1)) {
                val labelTextColor = a.getColor(1, 0)
                title.setTextColor(labelTextColor)
            }
        } finally {
            // Recycling in finally returns the TypedArray even when a setter throws.
            a.recycle()
        }
    }

    val imageView: ImageView
        get() = binding.image
    val textView: TextView
        get() = binding.label

    /**
     * INVISIBLE keeps the dot's space, so hiding it does not shift the row.
     */
    fun setDotVisible(visible: Boolean) {
        binding.viewDot.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}

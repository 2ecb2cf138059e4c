/*
 * A horizontal purple banner: the title fills the row and a yellow discount label sits after it,
 * hidden until setDiscount gets a positive value.
 */
package ixvelio.app.valvotec.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.valvotec.R

/** The "unlock Pro" banner: its title and, when the plans offer one, the discount ("-50%"). */
class UnlockProBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    val titleView = TextView(context).apply {
        setText(R.string.setting_unlock_pro)
        setTextColor(Color.WHITE)
    }
    val discountView = TextView(context).apply {
        setTextColor(Color.YELLOW)
        visibility = GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_gradient_purple)
        // Converts 16 dp of padding to pixels: at density 3 that is 48 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // Width 0 with weight 1 lets the title take all the space the discount label leaves.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(discountView)
    }

    /** Shows "-[discount]%"; no discount (0 or less) hides it. */
    fun setDiscount(discount: Int) {
        // The text is formatted even for 0 or less, while the label stays hidden in that case.
        discountView.text = context.getString(R.string.setting_discount, discount)
        discountView.visibility = if (discount > 0) VISIBLE else GONE
    }
}

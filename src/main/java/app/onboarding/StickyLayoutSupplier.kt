package app.onboarding

import android.view.View
import androidx.recyclerview.widget.d2_2
import androidx.recyclerview.widget.w1_2
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

class StickyLayoutSupplier(
    val info: StickyHeaderLinearLayoutManager,
    val name: View,
    val attrs: Int,
    val context: w1_2,
    val sync: d2_2
) : () -> Any? {

    /**
     * Passes all five captured values unchanged to u, and the call only happens when this is
     * invoked.
     */
    override fun invoke(): Any? {
        return StickyHeaderLinearLayoutManager.u(info, name, attrs, context, sync)
    }
}

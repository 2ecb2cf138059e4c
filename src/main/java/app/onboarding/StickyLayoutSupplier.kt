package app.onboarding

import android.view.View
import androidx.recyclerview.widget.RecyclerView.State
import androidx.recyclerview.widget.RecyclerView.Recycler
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

class StickyLayoutSupplier(
    val info: StickyHeaderLinearLayoutManager,
    val name: View,
    val attrs: Int,
    val context: Recycler,
    val sync: State
) : () -> Any? {

    /**
     * Passes the four captured values after info unchanged to info.onFocusSearchFailed, and the call only happens when this is
     * invoked.
     */
    override fun invoke(): Any? {
        return info.onFocusSearchFailed(name, attrs, context, sync)
    }
}

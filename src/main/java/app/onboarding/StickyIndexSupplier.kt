package app.onboarding

import androidx.recyclerview.widget.d2_2
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

class StickyIndexSupplier(
    val data: StickyHeaderLinearLayoutManager,
    val content: d2_2,
    val code: Int
) : () -> Int? {

    override fun invoke(): Int? {
        // code picks which manager helper runs: 0 to 4 map to n, o, p, r and s. Any other value,
        // including a negative one, runs t.
        return when (code) {
            0 -> StickyHeaderLinearLayoutManager.n(data, content)
            1 -> StickyHeaderLinearLayoutManager.o(data, content)
            2 -> StickyHeaderLinearLayoutManager.p(data, content)
            3 -> StickyHeaderLinearLayoutManager.r(data, content)
            4 -> StickyHeaderLinearLayoutManager.s(data, content)
            else -> StickyHeaderLinearLayoutManager.t(data, content)
        }
    }
}

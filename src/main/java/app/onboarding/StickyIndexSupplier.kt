package app.onboarding

import androidx.recyclerview.widget.RecyclerView.State
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

class StickyIndexSupplier(
    val data: StickyHeaderLinearLayoutManager,
    val content: State,
    val code: Int
) : () -> Int? {

    override fun invoke(): Int? {
        // code picks which scroll measure runs: 0 to 4 map to the horizontal extent, offset and range,
        // then the vertical extent and offset. Any other value, including a negative one, runs the vertical range.
        return when (code) {
            0 -> data.computeHorizontalScrollExtent(content)
            1 -> data.computeHorizontalScrollOffset(content)
            2 -> data.computeHorizontalScrollRange(content)
            3 -> data.computeVerticalScrollExtent(content)
            4 -> data.computeVerticalScrollOffset(content)
            else -> data.computeVerticalScrollRange(content)
        }
    }
}

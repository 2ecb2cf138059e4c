/*
 * A base adapter for an endlessly scrolling ViewPager2 carousel, whose page callback records the
 * selected page.
 */
package ixvelio.app.valvotec.customview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * An endless carousel: as many pages as an Int holds, each showing items[position % size]; the
 * page callback keeps [currentPage] so auto-scrolling moves on from where the user left it.
 */
abstract class AutoScrollAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Int> = emptyList()
    var currentPage = 0

    /**
     * An empty list gives zero pages, so position % items.size is never reached with a size of 0.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

    class PageCallback(private val adapter: AutoScrollAdapter) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Set on every selection, swipes included, so auto-scroll resumes from this page.
            adapter.currentPage = position
        }
    }
}

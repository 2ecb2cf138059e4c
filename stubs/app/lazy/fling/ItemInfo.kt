// Stand-in for the snapper library's item view of a lazy list (a private class of
// dev.chrisbanes.snapper, copied here under app.lazy.fling): one laid-out item of the list.
package app.lazy.fling

import androidx.compose.foundation.lazy.LazyListItemInfo

class ItemInfo(val lazyListItem: LazyListItemInfo) {
    private val item get() = lazyListItem
    val index: Int get() = item.index
    val offset: Int get() = item.offset
    val size: Int get() = item.size

    override fun toString() = "SnapperLayoutItemInfo(index=$index, offset=$offset, size=$size)"
}

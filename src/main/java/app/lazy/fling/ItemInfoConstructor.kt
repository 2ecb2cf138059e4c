/*
 * Stateless function object that wraps each LazyListItemInfo in a new ItemInfo.
 */
package app.lazy.fling

import androidx.compose.foundation.lazy.LazyListItemInfo

internal object ItemInfoConstructor : (LazyListItemInfo) -> ItemInfo {
    override fun invoke(p0: LazyListItemInfo): ItemInfo = ItemInfo(p0)
}

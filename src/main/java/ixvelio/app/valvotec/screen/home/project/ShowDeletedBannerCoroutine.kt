/*
 * Shows the deleted banner for 1.5 seconds. A count of 0 or 1 gives the single message, while 3
 * gives the plural message with "3".
 */
package ixvelio.app.valvotec.screen.home.project

import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import ixvelio.app.valvotec.R

suspend fun showDeletedBannerCoroutine(fragment: RecentProjectFragment, deletedCount: Int) {
    fragment.binding.divider.text = if (deletedCount <= 1)
        fragment.getString(R.string.deleted)
    else
        fragment.getString(R.string.multiple_deleted, deletedCount.toString())
    fragment.binding.layoutDeleted.isVisible = true
    delay(1500)
    fragment.binding.layoutDeleted.isVisible = false
}

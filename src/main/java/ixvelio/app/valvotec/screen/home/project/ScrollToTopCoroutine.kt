/*
 * Smooth-scrolls the recent list to its first item after a 150 ms pause.
 */
package ixvelio.app.valvotec.screen.home.project

import kotlinx.coroutines.delay

suspend fun scrollToTopCoroutine(fragment: RecentProjectFragment) {
    delay(150)
    fragment.binding.rcvList.smoothScrollToPosition(0)
}

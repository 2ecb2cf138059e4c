/*
 * Jumps the pager to a page without animation, ignoring out-of-range indices and logging scroll
 * failures instead of throwing.
 */
package app.onboarding2

import com.google.accompanist.pager.PagerState
import logging.Logging

internal suspend fun ScrollToPageSafely(index: Int, pagerState: PagerState) {
    if (index >= 0 && index < pagerState.pageCount) {
        try {
            pagerState.scrollToPage(index, 0.0F)
        } catch (e: Exception) {
            Logging.error(e)
        }
    }
}

/*
 * Holds the pager, scroll and coroutine scope state and passes it down to OnboardingPager for each
 * page. Page changes go through ScrollToPageSafely in a coroutine.
 */
package screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.onboarding2.OnboardingPager
import app.onboarding2.OnboardingStep
import app.onboarding2.ScrollToPageSafely
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/** The walkthrough: one pager page per step, moved only by the buttons (back, next), never by a swipe. */
@Composable
fun OnboardingScreen(steps: List<OnboardingStep>, onFinish: () -> Unit) {
    val pagerState = rememberPagerState()
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // userScrollEnabled = false stops swipes from changing the page. The page count is fixed at
    // steps.size.
    HorizontalPager(steps.size, state = pagerState, userScrollEnabled = false) { page ->
        OnboardingPager(page, steps, pagerState, scrollState, onFinish, scope) { step ->
            scope.launch { ScrollToPageSafely(step, pagerState) }
        }
    }
}

/*
 * Renders one onboarding page: a full-screen box tinted with the step's background color, holding
 * scrollable step content, a page indicator and the next button, with a top bar drawn over them.
 * The page index, scope and step callback flow down to NextButtonClick and the top bar actions,
 * which report step changes through onStepChange.
 */
package app.onboarding2

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.OnboardingNextButton
import screens.OnboardingStepContent
import screens.OnboardingTopBar
import ui.state.ColorPalette

@Composable
internal fun OnboardingPager(
    page: Int,
    pages: List<OnboardingStep>,
    pagerState: PagerState,
    scrollState: ScrollState,
    onFinish: () -> Unit,
    scope: CoroutineScope,
    onStepChange: (Int) -> Unit
) {
    // page must be a valid index into pages, otherwise this throws.
    val step = pages[page]
    // With 4 pages, only page 3 counts as last.
    val isLastStep = page == pagerState.pageCount - 1
    // parseColor throws on a malformed backgroundColor string, so each step needs a parsable
    // color.
    Box(
        Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(Color(AndroidColor.parseColor(step.backgroundColor)))
    ) {
        Column(Modifier.verticalScroll(scrollState)) {
            // Keyed on page, so the launch event fires once per page shown, not on every
            // recomposition.
            LaunchedEffect(page) { LogWalkthroughLaunch(page) }
            OnboardingStepContent(step)
            HorizontalPagerIndicator(
                pagerState,
                Modifier
                    .padding(vertical = 12.dp)
                    .align(Alignment.CenterHorizontally),
                activeColor = Color(ColorPalette.accentColor.toULong()),
                inactiveColor = Color(ColorPalette.accentColor.toULong()).copy(alpha = 0.2F)
            )
            OnboardingNextButton(
                isLastStep,
                Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 24.dp)
                    .align(Alignment.CenterHorizontally),
                NextButtonClick(page, isLastStep, onFinish, scope, onStepChange)
            )
            Spacer(Modifier.height(24.dp))
        }
        // Declared after the Column, so the Box draws it on top; its first flag is false on page 0
        // and its third is false on the last page.
        OnboardingTopBar(
            page > 0,
            { app.lazy.fling.ActionLauncher(scope, page, onStepChange as (Any?) -> Any?)() },
            !isLastStep,
            app.onboarding.OnboardingSkipAction(onFinish, page, 2)
        )
    }
}

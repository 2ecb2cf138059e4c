/*
 * The three collectors and the carousel loop share the given scope, so all of them stop together
 * when it is cancelled.
 */
package app.valvotec.premium

import androidx.viewpager2.widget.ViewPager2
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Runs while the premium screen lives: hands new purchases (0), the plan list (1) and the
 * loading events (2) to PlanFlowSink, and turns the backdrop carousel every few seconds.
 */
class PlanLifecycleLauncher(
    private val pager: ViewPager2?,
    private val backdropAdapter: PremiumBackdropAdapter,
    private val activity: PremiumPlanActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        // New purchases only (not the list held when the screen opened), once acknowledged.
        scope.launch {
            // A list with any unacknowledged purchase is held back whole; e.g. two purchases with
            // only one acknowledged do not reach the sink.
            viewModel.repository.purchases.drop(1).filterNotNull()
                .filter { list -> list.isNotEmpty() && list.all { it.isAcknowledged } }.collect(PlanFlowSink(activity, 0))
        }
        scope.launch { viewModel.planState.collect(PlanFlowSink(activity, 1)) }
        scope.launch { viewModel.loadingState.collect(PlanFlowSink(activity, 2)) }
        val backdrop = pager ?: activity.binding.backdropPager
        // The collectors are launched first because this loop never returns.
        while (true) {
            delay(AUTO_SCROLL_MS)
            // Each tick moves one page past the adapter's currentPage with smooth scrolling, e.g.
            // from page 4 to 5 after 3000 ms.
            backdrop.setCurrentItem(backdropAdapter.currentPage + 1, true)
        }
    }

    companion object {
        const val AUTO_SCROLL_MS = 3000L
    }
}

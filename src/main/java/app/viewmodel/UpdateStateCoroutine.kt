/*
 * Runs until the calling coroutine is cancelled or isLoading completes; the scope argument is not
 * read.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Mirrors the repository's loading flag into the view model's loading state (1 loading, 0 not). */
class UpdateStateCoroutine(
    private val viewModel: SubscriptionActivity,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.isLoading.collect { viewModel.loadingState2.value = if (it) 1 else 0 }
    }
}

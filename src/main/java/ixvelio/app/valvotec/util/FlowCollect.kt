package ixvelio.app.valvotec.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects this flow in [owner]'s lifecycle scope while the owner is at least in [state].
 */
fun <T> Flow<T>.launchAndCollect(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit,
) = owner.lifecycleScope.launch { owner.lifecycle.whenStateAtLeast(state) { collect { collector(it) } } }

/**
 * Like [launchAndCollect], but a new value cancels the collector still running for the last one.
 */
fun <T> Flow<T>.launchAndCollectLatest(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit,
) = owner.lifecycleScope.launch { owner.lifecycle.whenStateAtLeast(state) { collectLatest(collector) } }

/*
 * Collects a flow only while the owner's lifecycle is at least minState. repeatOnLifecycle cancels
 * collection when the lifecycle drops below that state and restarts it when the lifecycle returns.
 */
package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun lifecycleCollectLambda(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<Any>,
    collector: (Any) -> Unit,
) {
    owner.lifecycle.repeatOnLifecycle(minState) {
        flow.collect { collector(it) }
    }
}

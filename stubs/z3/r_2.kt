// Stand-in for Navigation's NavigatorState (newer than the served navigation 2.3.5) under its minified
// name, as app/content/DispatchLambda completes its transitions: the entries in transition (f); c
// marks one complete, taking it out.
package z3

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class r_2 {
    private val transitionsInProgress = MutableStateFlow<Set<l_2>>(emptySet())

    @JvmField val f: StateFlow<Set<l_2>> = transitionsInProgress

    fun c(entry: l_2) {
        transitionsInProgress.value = transitionsInProgress.value - entry
    }
}

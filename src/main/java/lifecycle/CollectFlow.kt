/*
 * Call this only while the fragment has a view, because viewLifecycleOwner throws otherwise. The
 * job runs in the view lifecycle's scope and is cancelled when the view is destroyed.
 */
package lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] while the fragment's view is started, again after each restart. */
fun Fragment.collectFlow(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels block whenever the lifecycle drops below STARTED and
        // relaunches it on return. It suspends until the lifecycle is destroyed.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }

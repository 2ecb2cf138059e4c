package ixvelio.app.valvotec.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launch the given [block] in the fragment's lifecycle scope
 * and run it while the fragment is at least started.
 *
 * @param block coroutine block that needed to be handled
 * within the lifecycle scope.
 */
internal fun Fragment.fragmentBlock(block: suspend CoroutineScope.() -> Unit) {
  // Uses the fragment's own lifecycle, not its view lifecycle, so the block may run while the view
  // is absent.
  lifecycleScope.launch { whenStarted { block() } }
}

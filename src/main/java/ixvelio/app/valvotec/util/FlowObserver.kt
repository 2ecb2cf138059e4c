/*
 * Holds a private lifecycle observer that acts only on ON_START and ON_STOP; all other events fall
 * through to the empty branch.
 */
package ixvelio.app.valvotec.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class FlowObserver {
  // Both handled events end in a NullPointerException; ON_START launches first.
  private val observer = object : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      when (event) {
        Lifecycle.Event.ON_START -> {
          // This coroutine is queued in the source's lifecycleScope before the synchronous throw
          // on the next line.
          source.lifecycleScope.launch { throw NullPointerException() }
          throw NullPointerException()
        }
        Lifecycle.Event.ON_STOP -> throw NullPointerException()
        else -> { /* no-op */ }
      }
    }
  }
}

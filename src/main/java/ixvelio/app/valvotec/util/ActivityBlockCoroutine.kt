package ixvelio.app.valvotec.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launch the given [block] in the activity's lifecycle scope
 * and run it while the activity is at least started.
 *
 * @param block coroutine block that needed to be handled
 * within the lifecycle scope.
 */
internal fun AppCompatActivity.activityBlock(block: suspend CoroutineScope.() -> Unit) {
  // whenStarted suspends the block while the activity is below STARTED and resumes it on return;
  // the block is cancelled when the scope is destroyed.
  lifecycleScope.launch { whenStarted { block() } }
}

/*
 * Small extensions for a shadow check, coroutines bound to a lifecycle and the status bar colour.
 */
package activityext

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import kotlinx.coroutines.launch

/**
 * The check compares ids only, so any shadow that carries the None id counts as no shadow.
 */
fun LayerShadow.isNoShadow(): Boolean = id == LayerShadow.None.id

/**
 * The coroutine is cancelled when the owner's lifecycle is destroyed.
 */
fun LifecycleOwner.launchInLifecycle(block: suspend () -> Unit) = lifecycleScope.launch { block() }

fun Activity.setStatusBarColor(colorRes: Int) {
    // The colour resource is resolved against the activity's theme.
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
}

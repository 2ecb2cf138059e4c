package utils

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The coroutine scope of the screen that holds [view] (its lifecycle owner), else a main scope. */
fun viewScope(view: View): CoroutineScope =
    ViewTreeLifecycleOwner.get(view)?.lifecycleScope ?: MainScope()

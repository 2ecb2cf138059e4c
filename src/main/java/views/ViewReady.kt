package views

import android.view.View
import androidx.core.view.doOnLayout

/** Runs [action] once this view has been laid out: at once if it already is, else after its next layout. */
fun View.onViewReady(action: () -> Unit) = doOnLayout { action() }

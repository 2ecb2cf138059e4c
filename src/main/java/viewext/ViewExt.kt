/*
 * Two small view helpers for outlines and click handling.
 */
package viewext

import android.view.View
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import timber.log.Timber

/**
 * Compares ids only, so any outline that carries None's id counts as no outline.
 */
fun LayerOutline.isNoOutline(): Boolean = id == LayerOutline.None.id

/** A click listener whose exceptions are logged instead of crashing the screen. */
fun View.setOnExceptionClickListener(listener: (View) -> Unit) = setOnClickListener {
    try {
        listener(it)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

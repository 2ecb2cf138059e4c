/*
 * The layer is read once per gesture, on the down event, so the touch listener must pick it before
 * passing the down to the detector, as MultiTouchListener does.
 */
package editor.layer.actions

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView

/**
 * Taps on the preview's layers: a single tap and a long press go to the preview's single-tap
 * listener (the long-press flag telling them apart), a double tap to its double-tap listener,
 * each with the layer [touchedView] gave when the finger went down (a confirmed single tap comes
 * after the finger is up).
 */
class TapGestureListener(
    private val previewView: EditorPreviewView,
    private val touchedView: () -> View?
) : GestureDetector.SimpleOnGestureListener() {

    private var downView: View? = null

    override fun onDown(e: MotionEvent): Boolean {
        downView = touchedView()
        // Returning true lets the detector go on to report taps and presses for this gesture.
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // A gesture that began over no layer is left unconsumed and reaches no listener.
        val view = downView ?: return false
        previewView.onSingTapListener?.invoke(view, false)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        val view = downView ?: return
        previewView.onSingTapListener?.invoke(view, true)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val view = downView ?: return false
        previewView.onDoubleTapListener?.invoke(view)
        return true
    }
}

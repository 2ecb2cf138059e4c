// Stand-in for the zoom engine that the copied app/update/callbacks read: its holder, its zoom
// limits and its current zoom kept inside them.
package app.update.callbacks

import ef.Holder

class ZoomLimits(val minimum: Float, val maximum: Float)

class ScrollState(val x: Float, val y: Float)

class UpdateOwner(val holder: Holder, val zoomLimits: ZoomLimits, var zoom: Float) {
    fun resolvedZoom(): Float = zoom.coerceIn(zoomLimits.minimum, zoomLimits.maximum)
}

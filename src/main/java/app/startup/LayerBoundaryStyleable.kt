/*
 * The getter returns the generated R.styleable array on each read; no copy is kept.
 */
package app.startup

import ixvelio.app.valvotec.R

/**
 * The attributes of the layer boundary frame, in the order LayerBoundaryView reads them:
 * 0 border width, 1 colour, 2 corner radius, 3 spacing.
 */
object LayerBoundaryStyleable {
    val attributes: IntArray get() = R.styleable.LayerBoundaryView
}

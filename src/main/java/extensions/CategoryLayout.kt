package extensions

import ixvelio.app.valvotec.data.HomeTemplateCategory

/**
 * A category whose templates have more than one aspect ratio is laid out as a staggered grid, so
 * each cell keeps its own height; one shared ratio keeps the plain grid.
 */
fun HomeTemplateCategory.usesStaggeredLayout(): Boolean =
    items.orEmpty().map { it.aspectRatio.ratio }.distinct().size > 1

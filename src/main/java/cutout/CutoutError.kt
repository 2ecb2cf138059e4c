package cutout

import ui.state.CustomErrorContent

/** The cutout's image or mask could not be loaded; retry loads them again. */
class CutoutError : CustomErrorContent(null, 31)

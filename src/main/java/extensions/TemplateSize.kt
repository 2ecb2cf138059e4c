package extensions

import ixvelio.app.valvotec.data.template.Template

/** Width over height of the template, e.g. 1080x1920 gives 0.5625. */
fun Template.sizeRatio(): Float = aspectRatio.width.toFloat() / aspectRatio.height

/** The size ratio as text, e.g. "0.5625". */
fun Template.sizeRatioText(): String = sizeRatio().toString()

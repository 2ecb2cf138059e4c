package extensions

import ixvelio.app.valvotec.data.template.Template

/** Width over height of the template, e.g. 1080x1920 gives 0.5625. */
fun Template.sizeRatio(): Float = aspectRatio.width.toFloat() / aspectRatio.height

/** The size ratio as text, e.g. "0.5625". */
fun Template.sizeRatioText(): String = sizeRatio().toString()

/** The template's width:height as a ConstraintLayout dimension ratio, e.g. "1080:1920". */
fun Template.dimensionRatioText(): String = "${aspectRatio.width}:${aspectRatio.height}"

/** A missing flag counts as false. */
fun Boolean?.asBoolean(): Boolean = this == true

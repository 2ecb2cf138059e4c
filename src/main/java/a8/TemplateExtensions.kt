package a8

import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template

/** A home category shown as a banner row: its section names a banner, e.g. "template_banner". */
val HomeTemplateCategory.isBannerCategory: Boolean
    get() = section?.contains("banner", ignoreCase = true) == true

/** A square template: subtype "square", or equal width and height. */
val Template.isSquareTemplate: Boolean
    get() = subtype.equals("square", ignoreCase = true) || aspectRatio.width == aspectRatio.height

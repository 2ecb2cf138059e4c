package models

/** A white template's cell of the category grid (no label), as [TemplateModel]. */
class WhiteTemplateModel : TemplateModel()

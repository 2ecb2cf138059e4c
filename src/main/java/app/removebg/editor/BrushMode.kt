package app.removebg.editor

/** The brush of the cutout editor; the ordinal is the tab index (0 erase, 1 restore). */
enum class BrushMode { ERASE, RESTORE }

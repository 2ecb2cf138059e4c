package removebg

/** The cutout pad's touch mode: no touch, one finger drawing, or two fingers zooming. */
enum class AutoScrollContinuation { NONE, TOUCH, DRAG }

package extensions

/** The colour as a template colour string, "#AARRGGBB". */
fun Int.toColorHex(): String = String.format("#%08X", this)

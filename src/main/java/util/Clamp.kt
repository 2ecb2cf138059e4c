package util

/** The value as a float kept within [min]..[max] (a slider's range). */
fun Int.clamp(min: Float, max: Float): Float = toFloat().coerceIn(min, max)

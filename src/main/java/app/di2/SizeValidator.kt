package app.di2

/** A custom canvas side: a whole number of pixels from 100 to 4032. */
object SizeValidator {
    operator fun invoke(text: String): Boolean = text.toIntOrNull()?.let { it in 100..4032 } ?: false
}

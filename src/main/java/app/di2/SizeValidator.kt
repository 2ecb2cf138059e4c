/*
 * Exposes ModuleDefinition's number check as a callable object that returns a Boolean.
 */
package app.di2

/** A custom canvas side: a whole number of pixels from 100 to 4032 (ModuleDefinition's size check). */
object SizeValidator {
    operator fun invoke(text: String): Boolean = ModuleDefinition.numberValidator(text) as Boolean
}

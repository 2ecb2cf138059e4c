/*
 * Extends nullable Booleans so that a null reads as false.
 */
package langext

fun Boolean?.orFalse(): Boolean = this ?: false

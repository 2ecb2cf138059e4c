/*
 * Exposes only the value parameter list, each entry untyped.
 */
package app.reflection

/** A function's description as the skip action's index lookup reads it: its value parameters. */
interface FunctionDescriptor {
    val valueParameters: List<Any?>
}

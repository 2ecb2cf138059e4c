/*
 * Calling the instance only runs action; invoke never uses index.
 */
package listeners

/** Runs [action] when a dialog is dismissed, whichever way ([index] names the call site). */
class DismissCallback(val index: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

/*
 * An action that throws NullPointerException whatever data holds.
 */
package app.semantics

class NullResultAction(
    val data: Int
) : () -> Any? {

    override fun invoke(): Any? = when (data) {
        0 -> throw NullPointerException()
        else -> throw NullPointerException()
    }
}

/*
 * Wraps a no-argument callback as a one-argument function: kind 0 calls it and returns Unit, kind
 * 1 returns its result, and any other kind runs it only when the argument is true.
 */
package app.semantics

class CallbackAdapter(
    val kind: Int,
    val callback: Function0<Any?>,

) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                callback()
                Unit
            }
            1 -> callback()
            else -> {
                invoke(value as Boolean)
                Unit
            }
        }
    }

    fun invoke(enabled: Boolean) {
        if (enabled) {
            callback()
        }
    }
}

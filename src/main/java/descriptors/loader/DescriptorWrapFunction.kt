package descriptors.loader

/**
 * Wraps strings longer than one char as "L…;" and leaves single chars such as "I" unchanged.
 */
object DescriptorWrapFunction: (String) -> String {
    override fun invoke(it: String): String =
        if (it.length > 1) {
            "L$it;"
        } else {
            it
        }
}

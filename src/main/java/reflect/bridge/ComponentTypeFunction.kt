package reflect.bridge

/**
 * Maps a class to its array element type, or to null for a non-array class.
 */
object ComponentTypeFunction : (Class<*>) -> Class<*>? {
    override fun invoke(it: Class<*>): Class<*>? = it.componentType
}

// Stand-in for kotlin-reflect's list compaction as the copied AnnotationCollector calls it: an
// empty or one-element list becomes the shared immutable form, a longer one is trimmed to size.
package lists

object ListCompaction {
    @JvmStatic
    fun <T> compact(list: ArrayList<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list.apply { trimToSize() }
    }
}

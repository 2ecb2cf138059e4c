/*
 * Computes page-related values from a PageState on demand, chosen by kind. Kinds 0 and 1 give the
 * largest and smallest page offset, or positive or negative infinity when there are no offsets.
 * Kind 2 gives the fraction of the way from the current page's offset to the target page's offset.
 * Any other kind gives a page value.
 */
package app.semantics

class PageOffsetSource(
    val source: PageState,
    val kind: Int,
) : () -> Any? {

    fun computeFraction(): Float {
        return when (kind) {
            0 -> source.offsets().values.let { list -> 
                if (list.isEmpty()) Float.POSITIVE_INFINITY else list.map { it.toFloat() }.reduce { acc, next -> kotlin.math.max(acc, next) }
            }
            1 -> source.offsets().values.let { list -> 
                if (list.isEmpty()) Float.NEGATIVE_INFINITY else list.map { it.toFloat() }.reduce { acc, next -> kotlin.math.min(acc, next) }
            }
            else -> {
                val current = source.currentPage()
                // A page missing from the offsets counts as offset 0.
                val currentOffset = source.offsets()[current] ?: 0f
                val targetOffset = source.offsets()[source.target.value] ?: 0f
                val distance = targetOffset - currentOffset
                // When the current and target offsets coincide, the move counts as done and
                // returns 1, which avoids dividing by zero.
                if (kotlin.math.abs(distance) > 1.0E-6f) {
                    // Progress from the current offset towards the target, snapped to the ends near 0 and 1.
                    val progress = (source.position() - currentOffset) / distance
                    // For example, offsets 0 and 500 with position 125 give 0.25. A result of
                    // 0.9999995 snaps to 1, and a negative result becomes 0.
                    when {
                        progress < 1.0E-6f -> 0.0f
                        progress > 0.999999f -> 1.0f
                        else -> progress
                    }
                } else {
                    1.0f
                }
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> computeFraction()
            1 -> computeFraction()
            2 -> computeFraction()
            else -> source.cached.value ?: source.initial.value.let {
                if (it != null) source.resolve(it, 0.0f, source.currentPage()) else source.currentPage()
            }
        }
    }
}

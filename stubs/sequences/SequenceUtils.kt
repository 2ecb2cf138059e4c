// Stand-in for kotlin-stdlib's generateSequence under the name popup/AttachStateListener gives it;
// hands on to the real one.
package sequences

object SequenceUtils {
    @JvmStatic
    fun <T : Any> generate(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)
}

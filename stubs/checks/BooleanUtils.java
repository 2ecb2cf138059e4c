// Stand-in for kotlinx-coroutines' checkParallelism (internal) as the copied
// dispatch/AbstractDispatcher.limitedParallelism calls it.
package checks;

public final class BooleanUtils {
    private BooleanUtils() {}

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}

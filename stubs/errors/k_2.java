// Stand-in for the minified Kotlin runtime helper app/bridge/DbReadTask calls after an interrupt
// (under kotlin.jvm.internal there, where the build holds no source): logs the throwable.
package errors;

import timber.log.Timber;

public final class k_2 {
    private k_2() {}

    public static void d0(Throwable throwable) {
        Timber.w(throwable);
    }
}

/*
 * isAvailable is computed once, when the class initialises. Catching Throwable turns missing
 * classes or a failed native load into false instead of an error.
 */
package security;

import org.conscrypt.Conscrypt;

/**
 * Whether Conscrypt can serve TLS here: its native library loads and it is version 2.1 or later.
 */
final class ConscryptSupport {
    static final boolean isAvailable = check();

    private static boolean check() {
        try {
            return Conscrypt.isAvailable() && ConscryptUtils.isConscrypt210OrLater();
        } catch (Throwable e) {
            // No Conscrypt classes or native library on this platform.
            return false;
        }
    }
}

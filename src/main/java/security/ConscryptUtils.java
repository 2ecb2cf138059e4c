/*
 * Reads version and availability information about the Conscrypt security provider.
 */
package security;

import org.conscrypt.Conscrypt;

public abstract class ConscryptUtils {

    public static boolean isConscrypt210OrLater() {
        Conscrypt.Version version = Conscrypt.version();

        // For example, 2.0.5 gives false, 2.1.0 and 2.5.1 give true, 3.0.0 gives true and 1.9.9
        // gives false.
        if (version.major() != 2) {
            return version.major() > 2;
        }
        if (version.minor() != 1) {
            return version.minor() > 1;
        }
        return version.patch() >= 0;
    }

    public static boolean isConscryptEnabled() {
        return ConscryptSupport.isAvailable;
    }
}

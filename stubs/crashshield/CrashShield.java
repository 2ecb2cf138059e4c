package crashshield;

/** The Facebook SDK's crash shield under the name app/settings/AppSettings calls it by; hands on to l8.CrashGuard. */
public final class CrashShield {
    private CrashShield() {}

    public static boolean isObjectCrashing(Object o) {
        return l8.CrashGuard.isCrashing(o);
    }

    public static void handleThrowable(Object o, Throwable t) {
        l8.CrashGuard.handleThrowable(o, t);
    }
}

// Stand-in for the minified holder of the lowercase hex digit table app/bootstrap/Logger.toHexString reads.
package sd;

public final class CoroutineLauncher {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private CoroutineLauncher() {
    }
}

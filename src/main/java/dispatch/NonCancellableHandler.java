/*
 * A JobImpl built with null whose handleCancellation always returns false.
 */
package dispatch;

public final class NonCancellableHandler extends JobImpl {
    @Override
    public final boolean handleCancellation(Throwable cause) {
        return false;
    }

    protected NonCancellableHandler() {
        super(null);
    }
}

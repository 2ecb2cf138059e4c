/*
 * Loading state carrying only whether it may be cancelled. Equality, hashing and toString depend
 * on that flag alone, so any two instances with the same flag compare equal.
 */
package ui.state;

// Loading state
public final class Loading implements LoadingState {
    public final boolean cancelable;

    public Loading(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Loading) && this.cancelable == ((Loading) other).cancelable;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Returns 1 when cancelable and 0 otherwise, which keeps equal instances at equal hashes.
        return this.cancelable ? 1 : 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Loading(cancelable=" + this.cancelable + ")";
    }
}

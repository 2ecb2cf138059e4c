/*
 * Error state meaning no error. All instances compare equal, share one fixed hash code and print
 * as "None", so they can be used interchangeably.
 */
package ui.state;

// Singleton marker for "no error"
public final class NoneState implements ErrorState {
    public static final NoneState instance = new NoneState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoneState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning the same constant for every instance keeps hashing consistent with equals,
        // under which all instances are equal.
        return 1131407440;
    }

    @Override
    public final String toString() {
        return "None";
    }
}

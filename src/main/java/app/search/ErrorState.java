/*
 * Stateless singleton search state that prints as "Error". Every ErrorState instance is equal to
 * every other, and all of them share one fixed hash.
 */
package app.search;

import base.Logger;

public final class ErrorState extends Logger {
    public static final ErrorState INSTANCE;

    @Override
    public final boolean equals(Object o) {
        boolean result = true;

        // The test is by type, so any ErrorState matches even if it is not INSTANCE.
        if (this == o || o instanceof ErrorState) {
            ;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return 1844964507;
    }

    @Override
    public final String toString() {
        return "Error";
    }

    protected ErrorState() {
        super(0);
    }

    static {
        INSTANCE = new ErrorState();
    }
}

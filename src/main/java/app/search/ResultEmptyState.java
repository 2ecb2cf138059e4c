/*
 * Stateless singleton search state that prints as "ResultEmpty". Every ResultEmptyState instance
 * is equal to every other and returns one fixed hash.
 */
package app.search;

import base.Logger;

public final class ResultEmptyState extends Logger {
    public static final ResultEmptyState INSTANCE;

    @Override
    public final boolean equals(Object o) {
        boolean result = true;

        // Equality is by type only, so a second instance would still match INSTANCE.
        if (this == o || o instanceof ResultEmptyState) {
            ;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return -692652157;
    }

    @Override
    public final String toString() {
        return "ResultEmpty";
    }

    protected ResultEmptyState() {
        super(0);
    }

    static {
        INSTANCE = new ResultEmptyState();
    }
}

/*
 * Stateless singleton search state that prints as "QueryEmpty". Every QueryEmptyState instance is
 * equal to every other and returns one fixed hash.
 */
package app.search;

import base.Logger;

public final class QueryEmptyState extends Logger {
    public static final QueryEmptyState INSTANCE;

    @Override
    public final boolean equals(Object o) {
        boolean result = true;

        // Equality is by type only, so a second instance would still match INSTANCE.
        if (this == o || o instanceof QueryEmptyState) {
            ;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return 219038386;
    }

    @Override
    public final String toString() {
        return "QueryEmpty";
    }

    protected QueryEmptyState() {
        super(0);
    }

    static {
        INSTANCE = new QueryEmptyState();
    }
}

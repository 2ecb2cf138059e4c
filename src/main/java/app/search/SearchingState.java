/*
 * Stateless singleton search state that prints as "Searching". Every SearchingState instance is
 * equal to every other and returns one fixed hash.
 */
package app.search;

import base.Logger;

public final class SearchingState extends Logger {
    public static final SearchingState INSTANCE;

    @Override
    public final boolean equals(Object o) {
        boolean result = true;

        // Equality is by type only, so a second instance would still match INSTANCE.
        if (this == o || o instanceof SearchingState) {
            ;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return -148174259;
    }

    @Override
    public final String toString() {
        return "Searching";
    }

    protected SearchingState() {
        super(0);
    }

    static {
        INSTANCE = new SearchingState();
    }
}

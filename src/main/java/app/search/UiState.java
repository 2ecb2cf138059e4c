/*
 * Immutable screen state that pairs the current query text with one search state object of a
 * Logger subtype. withSearchState produces the next state by copying the query and swapping in a
 * new search state, without changing the old one. Equality and hash cover both fields.
 */
package app.search;

import base.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {

    public final String query;
    public final Logger searchState;

    /**
     * Both arguments must be non-null, otherwise these checks throw.
     */
    public UiState(String query, Logger searchState) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(
                searchState,
                "searchState");

        this.query = query;
        this.searchState = searchState;

    }


    /**
     * This keeps the query from state and replaces only the search state; a null searchState is
     * rejected by the constructor.
     */
    public static UiState withSearchState (UiState state, Logger searchState) {
        String query = state.query;
        Intrinsics.checkNotNullParameter(query, "query");

        return new UiState(query, searchState);
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;

        if (this == o) {
            result = true;
        } else if (!(o instanceof UiState)) {
            result = false;
        } else {
            final UiState that = (UiState) o;

            if (!Intrinsics.areEqual(query, that.query)) {
                result = false;
            } else if (!Intrinsics.areEqual(searchState, that.searchState)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // For example, an empty query hashes to 0, so the result equals searchState.hashCode().
        int hash = query.hashCode() * 31;
        return hash + searchState.hashCode();
    }

    @Override
    public final String toString() {
        return "UiState(query=" + this.query + ", searchState=" + this.searchState + ")";
    }
}

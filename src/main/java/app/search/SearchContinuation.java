/*
 * Holds the suspended state of SearchViewModel.Companion.performSearch. On resumption it records
 * the delivered value in result and calls performSearch again with itself, so that function can
 * read its saved state and continue.
 */
package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SearchContinuation extends ContinuationImpl {


    public SearchViewModel parent;
    public Object result;
    public int flags;
    public final SearchViewModel owner;

    public SearchContinuation(SearchViewModel owner, Continuation continuation) {

        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // The resumed value must be stored before re-entering performSearch, which runs with this
        // continuation.
        this.result = input;
        // set the high bit to mark this call as a resumption
        this.flags |= -2147483648;

        return SearchViewModel.Companion.performSearch(null,
                owner,
                this);
    }
}

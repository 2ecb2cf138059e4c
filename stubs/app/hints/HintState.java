// Stand-in for paging's hint handler state (app/libinfo/DeferredAction's kind 14): the prepend and
// append hints of its owner.
package app.hints;

import app.refresh.PagingHint;

public class HintState {
    public final Object owner;
    public final PagingHint prepend = new PagingHint();
    public final PagingHint append = new PagingHint();

    public HintState(Object owner) {
        this.owner = owner;
    }
}

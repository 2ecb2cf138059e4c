// Stand-in for one direction of paging's hint handler (app/libinfo/DeferredAction's kind 14): its
// hint flow.
package app.refresh;

import app.flow.StateStream;

public class PagingHint {
    public final StateStream flow = new StateStream();
}

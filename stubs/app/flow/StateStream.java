// Stand-in for the hint flow of paging's hint handler (app/libinfo/DeferredAction's kind 14): the
// latest hint sent.
package app.flow;

public class StateStream {
    public volatile Object value;

    public void emit(Object hint) {
        value = hint;
    }
}

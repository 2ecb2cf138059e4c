/*
 * Suspension state for ConceptMapper.toBackground as a Kotlin coroutine continuation: its fields
 * carry values across a suspension, and resuming reenters toBackground with this object.
 */
package app.editor.layer;

import kotlin.coroutines.Continuation;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackgroundContinuation extends ContinuationImpl {
    public EditorMenuBackgroundItem item;
    public Object result;
    public int label;
    public final ConceptMapper owner;

    public BackgroundContinuation(ConceptMapper conceptMapper, Continuation continuation) {
        super(continuation);
        this.owner = conceptMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption under the Kotlin coroutine convention,
        // so the call reuses this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        ConceptMapper conceptMapper = this.owner;
        return conceptMapper.toBackground(null, this);
    }
}

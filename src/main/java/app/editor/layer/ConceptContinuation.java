/*
 * Continuation for ConceptMapper.toConcept: key, item and state keep values across a suspension,
 * and invokeSuspend stores the resumed value in result before reentering toConcept with this
 * object.
 */
package app.editor.layer;

import kotlin.coroutines.Continuation;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConceptContinuation extends ContinuationImpl {
    public String key;
    public EditorMenuImageItem item;
    public Object result;
    public int label;
    public final ConceptMapper owner;
    public ConceptMapper state;

    public ConceptContinuation(ConceptMapper conceptMapper, Continuation continuation) {
        super(continuation);
        this.owner = conceptMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells the reentered call that it is resuming, not starting.
        this.label |= Integer.MIN_VALUE;
        return this.owner.toConcept(null, this);
    }
}

/*
 * Continuation for ConceptMapper.toConcepts: the collection and its iterator are kept in fields,
 * so iteration state survives a suspension, and resuming reenters toConcepts with this object.
 */
package app.editor.layer;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConceptsContinuation extends ContinuationImpl {
    public Collection items;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ConceptMapper owner;
    public ConceptMapper state;

    public ConceptsContinuation(ConceptMapper conceptMapper, Continuation continuation) {
        super(continuation);
        this.owner = conceptMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the sign bit of label lets toConcepts tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.toConcepts(null, this);
    }
}

/*
 * Continuation for ConceptMapper.uploadUri that holds only the resumed value and the label, with
 * no saved locals.
 */
package app.editor.layer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConceptMapper owner;

    public UploadContinuation(ConceptMapper conceptMapper, Continuation continuation) {
        super(continuation);
        this.owner = conceptMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption, so uploadUri reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadUri(null, this);
    }
}

/*
 * Continuation for BackgroundGenerationViewModel.generateTemplates. invokeSuspend stores the
 * resumed result, sets the top bit of label while keeping its lower bits, and re-enters
 * generateTemplates on owner with a null argument and itself as continuation. The controller,
 * concept, style, collection, items and iterator fields are not assigned in this class.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration;

import java.util.Collection;
import java.util.Iterator;

import ixvelio.app.valvotec.data.backgroundgeneration.BackgroundGenerationStyle;
import ixvelio.app.valvotec.data.template.Concept;

public final class ControllerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BackgroundGenerationViewModel owner;
    public BackgroundGenerationViewModel controller;
    public Concept concept;
    public BackgroundGenerationStyle style;
    public Collection collection;
    public Collection items;
    public Iterator iterator;

    public ControllerContinuation(BackgroundGenerationViewModel owner, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.generateTemplates(null, this);
    }
}

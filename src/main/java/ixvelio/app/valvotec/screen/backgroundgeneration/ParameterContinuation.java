/*
 * Continuation for BackgroundGenerationRepository.generateBackground. invokeSuspend stores the
 * resumed value in result2, leaving result untouched, and sets the top bit of label. It then calls
 * generateBackground with null and zero arguments and itself as continuation. The other fields are
 * not assigned in this class.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration;

import ixvelio.app.valvotec.data.template.AspectRatio;

public final class ParameterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BackgroundGenerationRepository controller;
    public Object value;
    public BackgroundGenerationRepository generator;
    public int index;
    public int size;
    public int positionA;
    public int countA;
    public Object result2;
    public int positionB;
    public int countB;
    public AspectRatio aspectRatio;

    public ParameterContinuation(BackgroundGenerationRepository controller, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result2 = result2;
        this.label |= 0x80000000;
        return controller.generateBackground(null, null, null, 0, 0, null, this);
    }
}

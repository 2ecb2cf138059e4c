/*
 * Continuation for BackgroundGenerationRepository.enhanceImage. invokeSuspend stores the resumed
 * result, sets the top bit of label while keeping its lower bits, and calls enhanceImage with a
 * null argument and itself as continuation.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration;

public final class GeneratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BackgroundGenerationRepository controller;
    public BackgroundGenerationRepository generator;

    public GeneratorContinuation(BackgroundGenerationRepository controller, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return controller.enhanceImage(null, this);
    }
}

/*
 * Continuation for BackgroundGenerationRepository.resizeImage. invokeSuspend stores the resumed
 * result, sets the top bit of label while keeping its lower bits, and calls resizeImage with null,
 * zero sizes and itself as continuation. The width and height fields are not assigned in this
 * class.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration;

public final class SizeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BackgroundGenerationRepository controller;
    public BackgroundGenerationRepository generator;
    public int width;
    public int height;

    public SizeContinuation(BackgroundGenerationRepository controller, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return controller.resizeImage(null, 0, 0, this);
    }
}

/*
 * Continuation for BitmapBackgroundGenerator.generateFromBitmap: on resumption it saves the value
 * and calls back into generateFromBitmap with itself, passing null for the other arguments.
 */
package app.editor.layer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayerEditorContinuation extends ContinuationImpl {
    public BitmapBackgroundGenerator ownerCopy;
    public Object result;
    public int state;
    public final BitmapBackgroundGenerator owner;

    public LayerEditorContinuation(BitmapBackgroundGenerator bitmapBackgroundGenerator, Continuation continuation) {
        super(continuation);
        this.owner = bitmapBackgroundGenerator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here the resume flag lives in a field named state rather than label; setting its sign
        // bit is what marks the resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.generateFromBitmap(null, null, null, this);
    }
}

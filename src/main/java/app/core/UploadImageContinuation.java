/*
 * Resumes TemplateImageCache.uploadImage. It stores the resumed value, sets label's sign bit and
 * re-enters uploadImage with a null first argument and itself; cache and name are not set here.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadImageContinuation extends ContinuationImpl {
    public TemplateImageCache cache;
    public String name;
    public Object result;
    public int label;
    public final TemplateImageCache owner;

    public UploadImageContinuation(TemplateImageCache cache, Continuation cont) {
        super(cont);
        this.owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadImage(null, this);
    }
}

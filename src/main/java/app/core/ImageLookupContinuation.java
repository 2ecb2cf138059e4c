/*
 * Resumes TemplateImageCache.resolveImageUri. It records the incoming value, sets label's sign bit
 * and calls the method again with null arguments and itself. Only result and label are set here;
 * the other public fields are filled by code outside this class.
 */
package app.core;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageLookupContinuation extends ContinuationImpl {
    public int attempt;
    public int step;
    public TemplateImageCache cache;
    public Object result;
    public int label;
    public String name;
    public Uri uri;
    public final TemplateImageCache owner;

    public ImageLookupContinuation(TemplateImageCache cache, Continuation cont) {
        super(cont);
        this.owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveImageUri(null, null, this);
    }
}

/*
 * Resumes TemplateImageCache.fetchRemoteTemplate: it stores the incoming value and calls that
 * method again with itself as the continuation.
 */
package app.core;

import basics.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import suspending.ContinuationImpl;

public final class CacheKeyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TemplateImageCache owner;

    public CacheKeyContinuation(TemplateImageCache cache, Continuation cont) {
        super(cont);
        this.owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object template = this.owner.fetchRemoteTemplate(null, null, this);
        // COROUTINE_SUSPENDED is returned as is, so the caller keeps waiting; any finished value
        // is wrapped in a new Result.
        if (template == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return template;
        }
        return new Result(template);
    }
}

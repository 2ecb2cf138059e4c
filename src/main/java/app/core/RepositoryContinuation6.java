/*
 * Resumes TemplateRepository.requestCategories. After storing the resumed value and setting
 * label's sign bit, it passes null as the first argument and this object as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final TemplateRepository repository;

    public RepositoryContinuation6(TemplateRepository templateRepository, Continuation continuation) {
        super(continuation);
        this.repository = templateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.requestCategories(null, this);
    }
}

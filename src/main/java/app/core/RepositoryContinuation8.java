/*
 * Resumes RemoteTemplateSource.removeTemplates with a null first argument and itself as the
 * continuation. The templates and repository fields hold nothing until code outside this class
 * assigns them.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class RepositoryContinuation8 extends ContinuationImpl {
    public Object result;
    public int label;
    public RemoteTemplateSource repository;
    public List templates;
    public final RemoteTemplateSource owner;

    public RepositoryContinuation8(RemoteTemplateSource owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeTemplates(null, this);
    }
}

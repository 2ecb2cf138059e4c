/*
 * Resumes RemoteConfigManager.initRemoteConfig with itself after storing the incoming value; the
 * config and manager fields are not touched here.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteSetupContinuation extends ContinuationImpl {
    public yc.g_2 config;
    public RemoteConfigManager manager;
    public Object result;
    public int label;
    public final RemoteConfigManager owner;

    public RemoteSetupContinuation(RemoteConfigManager owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the re-entry as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initRemoteConfig(this);
    }
}

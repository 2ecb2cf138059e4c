package com.facebook.internal;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Facebook SDK's request error classification (the SDK isn't served): the error
 * codes (with their subcodes) that count as other, transient or login-recoverable, and the recovery
 * messages; e is the shared default that the copied app/util/AppUtils builds once.
 */
public final class FacebookRequestErrorClassification {
    public static FacebookRequestErrorClassification e;

    public final Map<Integer, Set<Integer>> otherErrors;
    public final Map<Integer, Set<Integer>> transientErrors;
    public final Map<Integer, Set<Integer>> loginRecoverableErrors;
    public final String otherRecoveryMessage;
    public final String transientRecoveryMessage;
    public final String loginRecoverableRecoveryMessage;

    public FacebookRequestErrorClassification(Map<Integer, ? extends Set<Integer>> otherErrors,
            Map<Integer, ? extends Set<Integer>> transientErrors, Map<Integer, ? extends Set<Integer>> loginRecoverableErrors,
            String otherRecoveryMessage, String transientRecoveryMessage, String loginRecoverableRecoveryMessage) {
        this.otherErrors = (Map<Integer, Set<Integer>>) otherErrors;
        this.transientErrors = (Map<Integer, Set<Integer>>) transientErrors;
        this.loginRecoverableErrors = (Map<Integer, Set<Integer>>) loginRecoverableErrors;
        this.otherRecoveryMessage = otherRecoveryMessage;
        this.transientRecoveryMessage = transientRecoveryMessage;
        this.loginRecoverableRecoveryMessage = loginRecoverableRecoveryMessage;
    }
}

/*
 * Immutable value that pairs a token string with its expiry value, with equality and hashing over
 * both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AuthToken {

   
    public final String token;

    
    public final long expiredAt;

    public AuthToken(String token, long expiredAt) {
        this.token = token;
        this.expiredAt = expiredAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken other = (AuthToken) obj;
        if (!Intrinsics.areEqual(this.token, other.token) || this.expiredAt != other.expiredAt) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // token is dereferenced directly here, so it must be non-null even though equals accepts
        // null.
        return (this.token.hashCode() * 31) + Long.hashCode(this.expiredAt);
    }

    public String toString() {
        return "AuthenticationToken(token=" + this.token + ", expiredAt=" + this.expiredAt + ")";
    }
}

/*
 * Failure branch of Result that carries an error code, the exception, an optional status code and
 * an optional retry delay. Equality, hash and text all cover these four fields.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult<T> extends Result<T> {
    public final int errorCode;
    public final Exception exception;
    public final Integer statusCode;
    public final Long retryAfter;

    /**
     * The short form leaves statusCode and retryAfter null.
     */
    public ErrorResult(int errorCode, Exception exception) {
        this(errorCode, exception, null, null);
    }

    public ErrorResult(int errorCode, Exception exception, Integer statusCode, Long retryAfter) {
        this.errorCode = errorCode;
        this.exception = exception;
        this.statusCode = statusCode;
        this.retryAfter = retryAfter;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;

        if (this == other) {
            result = true;
        } else if (!(other instanceof ErrorResult)) {
            result = false;
        } else {
            final ErrorResult errorResult = (ErrorResult) other;
            if (this.errorCode != errorResult.errorCode) {
                result = false;
            } else if (!Intrinsics.areEqual(this.exception, errorResult.exception)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.statusCode, errorResult.statusCode)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.retryAfter, errorResult.retryAfter)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with factor 31, and null optional fields add 0.
        // For example, with errorCode 2, an exception hashing to h and both optionals null, the
        // result is ((62 + h) * 31) * 31. The exception is dereferenced directly, so hashing
        // requires a non-null exception.
        int hash = Integer.hashCode(this.errorCode);
        hash = hash * 31;
        hash = hash + this.exception.hashCode();
        hash = hash * 31;
        Integer statusCode = this.statusCode;
        // This stays 0 when retryAfter is null.
        int hashCode = 0;
        hash += (statusCode == null) ? 0 : statusCode.hashCode();
        hash = hash * 31;
        Long retryAfter = this.retryAfter;
        if (retryAfter != null) {
            hashCode = retryAfter.hashCode();
        }
        hash += hashCode;

        return hash;
    }

    @Override
    public final String toString() {
        return "Error(errorCode=" + this.errorCode + ", exception=" + this.exception + ", statusCode=" + this.statusCode + ", retryAfter=" + this.retryAfter + ")";
    }
}

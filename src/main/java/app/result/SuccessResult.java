/*
 * Success branch of Result that wraps one value of type T, which may be null. Equality, hash and
 * text depend on that value alone.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult<T> extends Result<T> {
    public final T data;

    public SuccessResult(T data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;

        if (this == o) {
            result = true;
        } else if (!(o instanceof SuccessResult)) {
            result = false;
        } else {
            SuccessResult that = (SuccessResult) o;

            if (!Intrinsics.areEqual(this.data, that.data)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        final Object data = this.data;
        // Null data hashes to 0, which is consistent with equals treating two null values as
        // equal.
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}

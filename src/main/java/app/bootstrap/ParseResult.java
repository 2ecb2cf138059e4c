/*
 * Holds either a parsed config or an error status. The config constructor leaves status null, and
 * the status constructor leaves config null. equals, hashCode and toString cover both fields.
 */
package app.bootstrap;

import am.ViewFinder;
import app.settings.TypeUtils;

import java.util.Arrays;

public final class ParseResult {
    public final Object config;
    public final Status status;

    public ParseResult(Object studentId) {
        this.config = studentId;
        this.status = null;
    }

    public ParseResult(Status status) {
        this.config = null;
        // The status must be non-null and not OK; an OK status throws through checkArgumentFormat.
        ViewFinder.checkNotNull(status, "status");
        this.status = status;
        ViewFinder.checkArgumentFormat(status, "cannot use OK status: %s", !status.isOk());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ParseResult.class == o.getClass()) {
            ParseResult parseresult = (ParseResult) o;
            return (!TypeUtils.equal(this.status, parseresult.status) || !TypeUtils.equal(this.config, parseresult.config) ? false
                    : true);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.status, this.config });
    }

    @Override
    public final String toString() {
        // A result built with a null config falls through and prints as an error with a null
        // value.
        if (this.config != null) {
            k4.ToStringHelper e2 = ViewFinder.toStringHelper(this);
            e2.add(this.config, "config");
            return e2.toString();
        }
        k4.ToStringHelper e3 = ViewFinder.toStringHelper(this);
        e3.add(this.status, "error");
        return e3.toString();
    }
}

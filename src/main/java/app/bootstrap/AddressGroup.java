/*
 * Immutable value that bundles a list of addresses, a required attributes object and an optional
 * service config, and compares, hashes and prints all three together. The constructor takes its
 * own unmodifiable copy of the list, so later changes to the caller's list are not seen here.
 */
package app.bootstrap;

import am.ViewFinder;
import app.settings.TypeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AddressGroup {
    public final List addresses;
    public final AutoScrollContinuation attributes;
    public final ParseResult serviceConfig;

    public AddressGroup(List list, AutoScrollContinuation attributes, ParseResult parseResult) {
        // The copy is made before any check, so a null list fails here in the ArrayList
        // constructor with NullPointerException.
        this.addresses = Collections.unmodifiableList(new ArrayList(list));
        ViewFinder.checkNotNull(attributes, "attributes");
        this.attributes = attributes;
        // serviceConfig is not checked and may be null.
        this.serviceConfig = parseResult;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AddressGroup)) {
            return false;
        } else {
            AddressGroup addressgroup = (AddressGroup) o;
            return TypeUtils.equal(this.addresses, addressgroup.addresses)
                    && TypeUtils.equal(this.attributes, addressgroup.attributes) &&
                    TypeUtils.equal(this.serviceConfig, addressgroup.serviceConfig);
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes a null element as 0 and uses the same three fields as equals, so
        // equal groups get equal hashes.
        return Arrays.hashCode(new Object[] { this.addresses, this.attributes,
                this.serviceConfig });
    }

    @Override
    public final String toString() {
        k4.ToStringHelper e2 = ViewFinder.toStringHelper(this);
        e2.add(this.addresses, "addresses");
        e2.add(this.attributes, "attributes");
        e2.add(this.serviceConfig, "serviceConfig");
        return e2.toString();
    }
}

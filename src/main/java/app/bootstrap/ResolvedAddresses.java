/*
 * Mutable holder of addresses, attributes and custom options, each required to be non-null. The
 * list is stored as given, not copied.
 */
package app.bootstrap;

import java.util.Arrays;
import java.util.List;

public final class ResolvedAddresses {
    public List addresses;
    public AutoScrollContinuation attributes;
    public Object[][] customOptions;
    public int mode;

    public ResolvedAddresses(List addrs, AutoScrollContinuation atts, Object[][] customoptions) {
        // Both constructors set mode to 1, which selects the field-by-field toString. Any other
        // value falls back to Object's form.
        mode = 1;
        am.ViewFinder.checkNotNull(addrs, "addresses are not set");
        this.addresses = addrs;
        am.ViewFinder.checkNotNull(atts, "attrs");
        this.attributes = atts;
        am.ViewFinder.checkNotNull(customoptions, "customOptions");
        this.customOptions = customoptions;
    }

    /**
     * The last argument is not used; this only delegates.
     */
    public ResolvedAddresses(List addrs, AutoScrollContinuation attrs, Object[][] customOptions2, int unused) {
        this(addrs, attrs, customOptions2);
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 1: {
                k4.ToStringHelper e2 = am.ViewFinder.toStringHelper(this);
                e2.add(this.addresses, "addrs");
                e2.add(this.attributes, "attrs");
                // deepToString prints nested arrays element by element instead of as array
                // references.
                e2.add(Arrays.deepToString(this.customOptions), "customOptions");
                return e2.toString();
            }
            default:
                return super.toString();
        }
    }
}

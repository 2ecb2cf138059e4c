// Stand-in for Compose UI's SemanticsConfiguration as the copied semantics/* files and
// app/semantics/SemanticsConfigurer use it: the values set per key and the two descendant flags;
// equal when the values and the flags are.
package semantics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SemanticsConfiguration implements SemanticsHolder {
    private final Map<SemanticsPropertyKey, Object> props = new LinkedHashMap<>();
    public boolean mergeDescendants;
    public boolean clearDescendants;

    @Override
    public void set(SemanticsPropertyKey key, Object value) {
        props.put(key, value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SemanticsConfiguration)) return false;
        SemanticsConfiguration that = (SemanticsConfiguration) other;
        return props.equals(that.props) && mergeDescendants == that.mergeDescendants
                && clearDescendants == that.clearDescendants;
    }

    @Override
    public int hashCode() {
        return (props.hashCode() * 31 + Boolean.hashCode(mergeDescendants)) * 31 + Boolean.hashCode(clearDescendants);
    }
}

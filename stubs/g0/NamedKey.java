// Stand-in for Compose runtime's OpaqueKey (a key known by its name) under the minified package g0.
package g0;

/**
 * Compared by identity and printed as NamedKey, unlike Compose's OpaqueKey, which equals any key
 * with the same name.
 */
public final class NamedKey {
    public final String key;

    public NamedKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "NamedKey(key=" + key + ")";
    }
}

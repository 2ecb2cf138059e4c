// Stand-in for gRPC's Metadata.Key character table: the characters a header name may hold
// (0-9, a-z, '-', '_', '.').
package app.bootstrap;

import java.util.BitSet;

public final class HeaderKey {
    public static final BitSet VALID_CHARS = new BitSet(0x7f);

    static {
        VALID_CHARS.set('0', '9' + 1);
        VALID_CHARS.set('a', 'z' + 1);
        VALID_CHARS.set('-');
        VALID_CHARS.set('_');
        VALID_CHARS.set('.');
    }
}

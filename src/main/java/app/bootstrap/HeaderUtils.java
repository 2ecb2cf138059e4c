/*
 * Helpers for header keys: a US-ASCII charset, the shared key marshaller and a factory for
 * headers.
 */
package app.bootstrap;

import java.nio.charset.Charset;
import java.util.BitSet;

public abstract class HeaderUtils {
    public static final java.nio.charset.Charset US_ASCII = Charset.forName("US-ASCII");

    public static final ab.BinaryEncoding HEADER_KEY_MARSHALLER = Headers.ENCODING;

    public static EditorViewModel createHeader(
            java.lang.String name, androidx.work.u_2 marshaller) {
        // A name starting with ':' is marked pseudo; an empty name is not.
        boolean pseudo = !name.isEmpty() && name.charAt(0) == ':';
        BitSet validChars = HeaderKey.VALID_CHARS;
        return new EditorViewModel(name, pseudo, marshaller);
    }
}

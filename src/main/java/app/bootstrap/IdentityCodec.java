/*
 * Pass-through codec named "identity" with one shared INSTANCE.
 */
package app.bootstrap;

import gg.MessageInputStream;
import gg.RtbTokensCoppa;

public final class IdentityCodec implements ProjectRepository {
    public static final IdentityCodec INSTANCE = new IdentityCodec();

    @Override
    public final String getMessageEncoding() {
        return "identity";
    }

    @Override
    public final java.io.OutputStream compress(RtbTokensCoppa output) {
        // No bytes are changed. The argument is returned cast to a plain stream, and a value that
        // is not one throws ClassCastException.
        return (java.io.OutputStream) output;
    }

    @Override
    public final java.io.InputStream decompress(MessageInputStream input) {
        return (java.io.InputStream) input;
    }

}

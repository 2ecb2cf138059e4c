/*
 * Codec whose encoding name is "gzip". compress and decompress each wrap the given stream in a new
 * JDK GZIP stream.
 */
package app.bootstrap;

import gg.MessageInputStream;
import gg.RtbTokensCoppa;

import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipCodec implements ProjectRepository {
    @Override
    public final String getMessageEncoding() {
        return "gzip";
    }

    @Override
    public final java.io.OutputStream compress(RtbTokensCoppa output) throws java.io.IOException {
        // The gzip trailer is written only when the returned stream is finished or closed.
        return new GZIPOutputStream(output);
    }

    @Override
    public final java.io.InputStream decompress(MessageInputStream input) throws java.io.IOException {
        // The GZIPInputStream constructor reads the header at once and throws IOException if the
        // input is not gzip.
        return new GZIPInputStream(input);
    }

}

// Stand-in for gRPC's Codec (the name app/bootstrap/GzipCodec and IdentityCodec give it): a
// message encoding that wraps the streams.
package app.bootstrap;

import java.io.IOException;

public interface ProjectRepository {
    String getMessageEncoding();

    java.io.OutputStream compress(gg.RtbTokensCoppa output) throws IOException;

    java.io.InputStream decompress(gg.MessageInputStream input) throws IOException;
}

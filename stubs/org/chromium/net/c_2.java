// Stand-in for Cronet's UploadDataProviders.FileChannelProvider under its minified name
// (app/bridge2/TaggedHolder implements it): opens the channel an upload reads.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel c() throws IOException;
}

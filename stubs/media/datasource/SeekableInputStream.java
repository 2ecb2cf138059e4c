// Stand-in for the seekable stream of ExifInterface (AndroidX), the sibling that the copied
// media/datasource/StreamMediaDataSource reads from: an in-memory stream over the given bytes
// that can move to any position.
package media.datasource;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class SeekableInputStream extends ByteArrayInputStream {
    public SeekableInputStream(byte[] bytes) {
        super(bytes);
    }

    public void seek(long position) throws IOException {
        if (position < 0 || position > count) throw new IOException("position " + position + " out of range");
        pos = (int) position;
    }
}

package media.datasource;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableInputStream stream;
    /**
     * Current stream offset; -1 after a failed read forces the next call to seek without the
     * end-of-stream check.
     */
    public long position;

    /**
     * Create a new media data source that simply reads from the stream.
     *
     * @param stream The stream to read.
     */
    public StreamMediaDataSource(SeekableInputStream stream) {
        this.stream = stream;
    }

    public void close() {
    }

    public int readAt(long position, byte[] buf, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        // Negative offsets are rejected without touching the stream.
        if (position < 0) {
            return -1;
        }
        int bytesRead;

        try {
            if (this.position != position) {
                // A request past the end of the stream fails instead of seeking.
                if (this.position >= 0 && position >= this.position + stream.available()) {
                    return -1;
                }
                stream.seek(position);
                this.position = position;
            }
            // Caps the read at the remaining bytes; for example, 100 bytes left and size 4096
            // reads 100.
            if (size > stream.available()) {
                size = stream.available();
            }
            bytesRead = stream.read(buf, offset, size);
            if (bytesRead >= 0) {
                this.position += bytesRead;
                return bytesRead;
            }
        } catch (IOException ignored) {
        }
        // Any failed read or IOException reports -1 and resets the tracked offset.
        this.position = -1;
        return -1;
    }

    public long getSize() {
        // -1 reports the size as unknown.
        return -1;
    }
}

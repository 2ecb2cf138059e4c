// Stand-in for the AdColony SDK's bounded input stream (app/bridge/DispatchTask): size bytes of the
// stream from offset on.
package app.valvotec.loader;

import java.io.IOException;
import java.io.InputStream;

public class SliceInputStream extends InputStream {
    private final InputStream in;
    private int remaining;

    public SliceInputStream(InputStream in, int offset, int size) throws IOException {
        this.in = in;
        long skipped = 0;
        while (skipped < offset) {
            long n = in.skip(offset - skipped);
            if (n <= 0) break;
            skipped += n;
        }
        this.remaining = size;
    }

    @Override
    public int available() throws IOException {
        return Math.min(in.available(), remaining);
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) return -1;
        int b = in.read();
        if (b >= 0) remaining--;
        return b;
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        if (remaining <= 0) return -1;
        int n = in.read(buffer, off, Math.min(len, remaining));
        if (n > 0) remaining -= n;
        return n;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}

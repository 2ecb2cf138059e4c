package sink;

/**
 * Stand-in for okio's buffered sink as the copied datastore/StreamWrapper writes to it (the member it calls).
 */
public interface ByteSink {
    void writeBytes(int offset, int length, byte[] data);
}

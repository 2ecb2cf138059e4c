package buffer;

/**
 * Stand-in for okio's Buffer as the copied datastore/StreamWrapper writes to it (the members it calls).
 */
public interface WriteBuffer {
    void writeByte(int value);

    void writeRange(int offset, int length, byte[] data);
}

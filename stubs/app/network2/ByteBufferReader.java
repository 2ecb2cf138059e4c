// Stand-in for emoji2's MetadataListReader.ByteBufferReader under the package app/bootstrap/Logger names:
// reads big-endian values from the buffer's position and skips bytes.
package app.network2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferReader {
    private final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public void skip(int numOfBytes) {
        buffer.position(buffer.position() + numOfBytes);
    }

    public long readUnsignedInt() {
        return buffer.getInt() & 0xFFFFFFFFL;
    }
}

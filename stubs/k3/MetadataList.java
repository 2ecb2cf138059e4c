// Stand-in for emoji2's flatbuffer MetadataList table under the minified package k3: the buffer and the
// table's position in it.
package k3;

import java.nio.ByteBuffer;

public final class MetadataList {
    public int position;
    public ByteBuffer buffer;

    public void init(int position, ByteBuffer buffer) {
        this.position = position;
        this.buffer = buffer;
    }
}

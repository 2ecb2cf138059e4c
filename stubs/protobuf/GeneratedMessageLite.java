// Stand-in for kotlin-reflect's bundled protobuf-lite generated message and builder: the unknown
// fields each keeps, and the builder members that the copied proto.OptionsBuilder overrides.
package protobuf;

import com.google.protobuf.ByteString;

public abstract class GeneratedMessageLite extends AbstractMessageLite {
    public ByteString unknownFields = ByteString.EMPTY;

    public abstract static class Builder extends AbstractMessageLite.Builder {
        public ByteString unknownFields = ByteString.EMPTY;

        public abstract MessageLite build();

        public abstract Builder mergeFrom(GeneratedMessageLite message);
    }
}

// Stand-in for kotlin-reflect's bundled protobuf-lite message base, with the builder's stream
// merge that the copied proto.OptionsBuilder overrides.
package protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public abstract class AbstractMessageLite implements MessageLite {

    public abstract static class Builder {
        public abstract Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
    }
}

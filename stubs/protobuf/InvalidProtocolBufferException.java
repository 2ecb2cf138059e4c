// Stand-in for kotlin-reflect's bundled protobuf-lite parse error, which carries the message read
// before the failure.
package protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public MessageLite unfinishedMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}

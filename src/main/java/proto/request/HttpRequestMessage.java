/*
 * Message class whose constructor hands the HttpRequest default instance to its superclass; it
 * declares nothing else.
 */
package proto.request;

import com.google.logging.type.HttpRequest;
import com.google.protobuf.c6_2;
import com.google.protobuf.n8;

public final class HttpRequestMessage extends c6_2 implements n8 {
    public HttpRequestMessage() {
        super(HttpRequest.DEFAULT_INSTANCE);
    }
}

/*
 * Pairs a protobuf message with the parser obtained from it. It also keeps one static ThreadLocal
 * shared by all holders, so each thread sees its own cached value.
 */
package proto.parse;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

import app.bootstrap.Initializer;

public final class ParserHolder implements Initializer {
    public final MessageLiteOrBuilder message;
    public final Parser parser;

    public static final ThreadLocal localCache = new ThreadLocal();

    public ParserHolder(MessageLite parser) {
        this.message = parser;
        this.parser = parser.getParserForType();
    }
}

package proto.parse;

import com.google.protobuf.k6_2;
import com.google.protobuf.k9_2;
import com.google.protobuf.m8_2;

import app.bootstrap.Initializer;

public final class ParserHolder implements Initializer {
    public final m8_2 message;
    public final k9_2 parser;

    /**
     * Static, so every holder on a thread shares that thread's value.
     */
    public static final ThreadLocal localCache = new ThreadLocal();

    /**
     * The parser is fetched once here from the message type and kept.
     */
    public ParserHolder(k6_2 parser) {
        this.message = parser;
        this.parser = parser.getParserForType();
    }
}

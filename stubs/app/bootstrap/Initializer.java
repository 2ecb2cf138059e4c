package app.bootstrap;

/**
 * Stand-in for the gRPC marshaller type that the copied proto/parse/ParserHolder implements; the
 * holder implements none of its members, so it declares none.
 */
public interface Initializer {
}

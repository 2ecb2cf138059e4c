// Stand-in for gRPC's Metadata: the encoding of binary header values that HeaderUtils names.
package app.bootstrap;

public final class Headers {
    public static final ab.BinaryEncoding ENCODING = new ab.BinaryEncoding();
}

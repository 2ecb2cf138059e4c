// Stand-in for the base64 encoding of gRPC's binary headers (app/bootstrap/HeaderUtils names the type).
package ab;

public final class BinaryEncoding {
}

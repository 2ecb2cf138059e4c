// Stand-in for the gRPC message output stream type that the copied app/bootstrap codecs compress.
package gg;

public abstract class RtbTokensCoppa extends java.io.OutputStream {
}

// Stand-in for the gRPC message stream type that the copied app/bootstrap codecs decompress.
package gg;

public abstract class MessageInputStream extends java.io.InputStream {
}

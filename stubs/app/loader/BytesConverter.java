// Stand-in for Glide's byte-array loader converter (app/libinfo/DeferredAction wraps bytes in a
// ByteBuffer).
package app.loader;

public interface BytesConverter {
    Class getDataClass();

    Object wrapBytes(byte[] bytes);
}

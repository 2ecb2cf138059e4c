// Stand-in for gRPC-OkHttp's OkHttpWritableBuffer under a minified name (not on the class path;
// app/valvotec/editor/EditorSupport's createBuffer is its allocator): an okio buffer that takes
// up to capacity bytes.
package templates;

import okio.Buffer;

public final class TemplateListType {
    public final Buffer buffer;
    public final int capacity;

    public TemplateListType(Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.capacity = capacity;
    }
}

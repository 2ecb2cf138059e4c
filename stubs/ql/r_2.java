/*
 * Failing closes only the writer; OkHttp also closes streams and socket.
 */
package ql;

import java.io.IOException;

import okhttp3.internal.http2.Http2Writer;

/**
 * Stand-in for OkHttp's Http2Connection (minified r_2) as the copied app/tasks2/ActionTask pings
 * it: the connection's frame writer (OkHttp's own Http2Writer) and failing the connection when a
 * write throws, which closes the writer and keeps the cause.
 */
public final class r_2 {
    public final Http2Writer y;
    public IOException failure;

    public r_2(Http2Writer writer) {
        this.y = writer;
    }

    public void b(IOException e) {
        failure = e;
        try {
            y.close();
        } catch (IOException ignored) {
        }
    }
}

package com.facebook;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's Graph API request (the Graph API can't be had here): a path, a
 * method and its parameters (d); c() runs it, which here only records it in sent, with no answer.
 */
public final class GraphRequest {
    /** A request constant that the copied caller reads and doesn't use. */
    public static String j;
    public static final List<GraphRequest> sent = new ArrayList<>();

    public final String path;
    public final String method;
    public Bundle d = new Bundle();

    public GraphRequest(String path, String method) {
        this.path = path;
        this.method = method;
    }

    public Object c() {
        synchronized (sent) {
            sent.add(this);
        }
        // Always null because nothing goes over the network, whereas the Facebook SDK returns the
        // server's response.
        return null;
    }
}

// Stand-in for Firebase Performance's trace counter under its minified field names, as
// app/bridge2/TaggedHolder reads them: a the name, b the count.
package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

public class Counter {
    public final String a;
    public final AtomicLong b = new AtomicLong(0);

    public Counter(String name) {
        this.a = name;
    }
}

// Stand-in for Firebase Performance's TraceMetric message (firebase-perf is not in the build): what
// the copied app/bridge2/TaggedHolder's builder sets, with only those members. It is not sent
// anywhere, so it is a plain value rather than a lite message.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TraceMetric {
    public final String name;
    public final long clientStartTimeUs;
    public final long durationUs;
    public final Map<String, Long> counters;
    public final List<TraceMetric> subtraces;
    public final Map<String, String> customAttributes;
    public final List<PerfSession> perfSessions;

    private TraceMetric(Builder b) {
        name = b.name;
        clientStartTimeUs = b.clientStartTimeUs;
        durationUs = b.durationUs;
        counters = Collections.unmodifiableMap(new LinkedHashMap<>(b.counters));
        subtraces = Collections.unmodifiableList(new ArrayList<>(b.subtraces));
        customAttributes = Collections.unmodifiableMap(new LinkedHashMap<>(b.customAttributes));
        perfSessions = Collections.unmodifiableList(new ArrayList<>(b.perfSessions));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String name;
        private long clientStartTimeUs;
        private long durationUs;
        private final Map<String, Long> counters = new LinkedHashMap<>();
        private final List<TraceMetric> subtraces = new ArrayList<>();
        private final Map<String, String> customAttributes = new LinkedHashMap<>();
        private final List<PerfSession> perfSessions = new ArrayList<>();

        /**
         * A null name is stored here, whereas a generated protobuf-lite setter throws
         * NullPointerException on null.
         */
        public Builder setName(String value) { name = value; return this; }
        public Builder setClientStartTimeUs(long value) { clientStartTimeUs = value; return this; }
        public Builder setDurationUs(long value) { durationUs = value; return this; }
        public Builder putCounters(String key, long value) { counters.put(key, value); return this; }
        public Builder addSubtraces(TraceMetric value) { subtraces.add(value); return this; }
        public Builder putAllCustomAttributes(Map<String, String> values) { customAttributes.putAll(values); return this; }
        public Builder addAllPerfSessions(Iterable<? extends PerfSession> values) {
            for (PerfSession session : values) perfSessions.add(session);
            return this;
        }

        public TraceMetric build() { return new TraceMetric(this); }
    }
}

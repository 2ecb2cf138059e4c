/*
 * Protobuf-lite builder for NetworkRequestMetric that starts from its default instance. Each
 * mutator first calls copyOnWrite, so a message already built from this builder is not changed by
 * later edits, and then writes one field on the builder's own instance. The has and get methods
 * read that instance directly without copying. Nothing here checks the order, sign or consistency
 * of the timing and size values; each is stored exactly as passed.
 */
package metrics;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.n8;

import java.util.List;

public final class NetworkRequestMetricBuilder extends GeneratedMessageLite.Builder implements n8 {
    public NetworkRequestMetricBuilder() {
        super(NetworkRequestMetric.DEFAULT_INSTANCE);
    }

    public final void addPerfSessions(List values) {
        // addAllPerfSessions appends the given sessions to any already present rather than
        // replacing them, and the raw List is not type-checked here.
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).addAllPerfSessions(values);
    }

    public final void clearResponseContentType() {
        // Clears the field so that it reads as unset again, rather than storing a new value.
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).clearResponseContentType();
    }

    public final long getTimeToResponseInitiatedUs() {
        // Reads need no copyOnWrite because they never change the shared instance.
        return ((NetworkRequestMetric) this.instance).getTimeToResponseInitiatedUs();
    }

    public final boolean hasClientStartTimeUs() {
        // The has methods report whether the field was explicitly set, which lets callers tell an
        // unset value apart from a stored zero.
        return ((NetworkRequestMetric) this.instance).hasClientStartTimeUs();
    }

    public final boolean hasHttpResponseCode() {
        return ((NetworkRequestMetric) this.instance).hasHttpResponseCode();
    }

    public final boolean hasTimeToResponseCompletedUs() {
        return ((NetworkRequestMetric) this.instance).hasTimeToResponseCompletedUs();
    }

    public final void setClientStartTimeUs(long value) {
        // Setting a value also marks the field as present, so hasClientStartTimeUs returns true
        // afterwards.
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).setClientStartTimeUs(value);
    }

    public final void setHttpMethod(HttpMethod value) {
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).setHttpMethod(value);
    }

    public final void setHttpResponseCode(int value) {
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).setHttpResponseCode(value);
    }

    public final void setGenericClientErrorReason() {
        // Always records GENERIC_CLIENT_ERROR; no other client error reason can be set through
        // this builder.
        NetworkClientErrorReason value = NetworkClientErrorReason.GENERIC_CLIENT_ERROR;
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).setNetworkClientErrorReason(value);
    }

    public final void setRequestPayloadBytes(long value) {
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).setRequestPayloadBytes(value);
    }

    public final void setResponseContentType(String value) {
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).setResponseContentType(value);
    }

    public final void setResponsePayloadBytes(long value) {
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).setResponsePayloadBytes(value);
    }

    public final void setTimeToRequestCompletedUs(long value) {
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).setTimeToRequestCompletedUs(value);
    }

    public final void setTimeToResponseCompletedUs(long value) {
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).setTimeToResponseCompletedUs(value);
    }

    public final void setTimeToResponseInitiatedUs(long value) {
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).setTimeToResponseInitiatedUs(value);
    }

    public final void setUrl(String value) {
        copyOnWrite();
        ((NetworkRequestMetric) this.instance).setUrl(value);
    }
}

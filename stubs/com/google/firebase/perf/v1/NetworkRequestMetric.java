package com.google.firebase.perf.v1;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

import metrics.HttpMethod;
import metrics.NetworkClientErrorReason;
import metrics.NetworkRequestMetricBuilder;

/**
 * Stand-in for Firebase Performance's NetworkRequestMetric message (firebase-perf is not in the
 * build): a lite message holding what the copied metrics/NetworkRequestMetricBuilder sets and reads,
 * with only those members. It is not sent anywhere, so it declares no wire fields.
 */
public final class NetworkRequestMetric extends GeneratedMessageLite {
    public static final NetworkRequestMetric DEFAULT_INSTANCE = new NetworkRequestMetric();

    static {
        GeneratedMessageLite.registerDefaultInstance(NetworkRequestMetric.class, DEFAULT_INSTANCE);
    }

    private final List<Object> perfSessions = new ArrayList<>();
    private String url;
    private HttpMethod httpMethod;
    private NetworkClientErrorReason networkClientErrorReason;
    private String responseContentType;
    private Long clientStartTimeUs;
    private Integer httpResponseCode;
    private long requestPayloadBytes;
    private long responsePayloadBytes;
    private long timeToRequestCompletedUs;
    private long timeToResponseInitiatedUs;
    private Long timeToResponseCompletedUs;

    public void addAllPerfSessions(List values) { perfSessions.addAll(values); }
    public void clearResponseContentType() { responseContentType = null; }
    public long getTimeToResponseInitiatedUs() { return timeToResponseInitiatedUs; }
    public boolean hasClientStartTimeUs() { return clientStartTimeUs != null; }
    public boolean hasHttpResponseCode() { return httpResponseCode != null; }
    public boolean hasTimeToResponseCompletedUs() { return timeToResponseCompletedUs != null; }
    public void setClientStartTimeUs(long value) { clientStartTimeUs = value; }
    public void setHttpMethod(HttpMethod value) { httpMethod = value; }
    public void setHttpResponseCode(int value) { httpResponseCode = value; }
    public void setNetworkClientErrorReason(NetworkClientErrorReason value) { networkClientErrorReason = value; }
    public void setRequestPayloadBytes(long value) { requestPayloadBytes = value; }
    public void setResponseContentType(String value) { responseContentType = value; }
    public void setResponsePayloadBytes(long value) { responsePayloadBytes = value; }
    public void setTimeToRequestCompletedUs(long value) { timeToRequestCompletedUs = value; }
    public void setTimeToResponseCompletedUs(long value) { timeToResponseCompletedUs = value; }
    public void setTimeToResponseInitiatedUs(long value) { timeToResponseInitiatedUs = value; }
    public void setUrl(String value) { url = value; }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkRequestMetric();
            case NEW_BUILDER:
                return new NetworkRequestMetricBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }
}

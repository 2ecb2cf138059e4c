package metrics;

/**
 * Stand-in for Firebase Performance's NetworkRequestMetric.NetworkClientErrorReason enum, which
 * the copied metrics/NetworkRequestMetricBuilder sets: why a request got no response.
 */
public enum NetworkClientErrorReason {
    /**
     * A plain enum with no getNumber or forNumber, unlike the generated protobuf enum.
     */
    NETWORK_CLIENT_ERROR_REASON_UNKNOWN, GENERIC_CLIENT_ERROR
}

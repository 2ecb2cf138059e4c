package metrics;

/**
 * Stand-in for Firebase Performance's NetworkRequestMetric.HttpMethod enum, which the copied
 * metrics/NetworkRequestMetricBuilder sets: the request's HTTP method.
 */
public enum HttpMethod {
    /**
     * A plain enum with no getNumber or forNumber, unlike the generated protobuf enum.
     */
    HTTP_METHOD_UNKNOWN, GET, PUT, POST, DELETE, HEAD, PATCH, OPTIONS, TRACE, CONNECT
}

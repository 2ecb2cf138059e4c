package com.google.protobuf;

/**
 * Stand-in for protobuf-javalite's MessageLiteOrBuilder under the minified name n8 that the
 * copied message builders implement (proto/request/HttpRequestMessage, metrics/NetworkRequestMetricBuilder).
 */
public interface n8 extends MessageLiteOrBuilder {
}

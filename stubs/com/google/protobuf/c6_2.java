package com.google.protobuf;

/**
 * Stand-in for protobuf-javalite's GeneratedMessageLite.Builder under the minified name c6_2 that
 * the copied message builders extend (proto/request/HttpRequestMessage): the served Builder.
 */
public abstract class c6_2 extends GeneratedMessageLite.Builder {
    protected c6_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

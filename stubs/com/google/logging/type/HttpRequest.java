package com.google.logging.type;

import com.google.protobuf.GeneratedMessageLite;

import proto.request.HttpRequestMessage;

/**
 * Stand-in for the google.logging.type.HttpRequest message (proto-google-common-protos, which is
 * built for full protobuf, not the lite runtime): a lite message whose builder is the copied
 * proto/request/HttpRequestMessage. Only DEFAULT_INSTANCE, the member that builder uses.
 */
public final class HttpRequest extends GeneratedMessageLite {
    public static final HttpRequest DEFAULT_INSTANCE = new HttpRequest();

    static {
        GeneratedMessageLite.registerDefaultInstance(HttpRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HttpRequest();
            case NEW_BUILDER:
                return new HttpRequestMessage();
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

// Stand-in for gRPC's Channel (app/bootstrap/InterceptedChannel wraps one).
package app.bootstrap;

public abstract class Channel {
    public abstract String authority();

    public abstract com.bumptech.glide.c_2 newCall(MethodDescriptor method, CallOptions callOptions);
}

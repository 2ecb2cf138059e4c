/*
 * Channel decorator: authority is passed to the wrapped channel, and each new call from it is
 * wrapped with the interceptor.
 */
package app.bootstrap;

public final class InterceptedChannel extends Channel {

    public final Channel channel;

    public final Interceptor interceptor;

    public InterceptedChannel(Channel channel, Interceptor interceptor) {
        this.channel = channel;
        am.ViewFinder.checkNotNull(interceptor, "interceptor");
        this.interceptor = interceptor;
    }

    @Override
    public final String authority() {
        return this.channel.authority();
    }

    @Override
    public final com.bumptech.glide.c_2 newCall(MethodDescriptor method, CallOptions callOptions) {
        // The cast throws ClassCastException unless the interceptor is a CallInterceptor.
        mg.CallInterceptor interceptor = (mg.CallInterceptor) this.interceptor;
        com.bumptech.glide.c_2 call = this.channel.newCall(method, callOptions);
        // getClass() throws NullPointerException if interceptor is null, before the wrapper is
        // built.
        interceptor.getClass();
        return new mg.InterceptedCall(interceptor, call);
    }
}

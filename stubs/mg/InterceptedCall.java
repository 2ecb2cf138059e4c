// Stand-in for gRPC's intercepted client call: the interceptor and the call it wraps.
package mg;

public class InterceptedCall extends com.bumptech.glide.c_2 {
    public final CallInterceptor interceptor;
    public final com.bumptech.glide.c_2 call;

    public InterceptedCall(CallInterceptor interceptor, com.bumptech.glide.c_2 call) {
        this.interceptor = interceptor;
        this.call = call;
    }
}

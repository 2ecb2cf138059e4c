// Stand-in for a gRPC client interceptor (app/bootstrap/InterceptedChannel casts to it).
package mg;

public class CallInterceptor implements app.bootstrap.Interceptor {
}

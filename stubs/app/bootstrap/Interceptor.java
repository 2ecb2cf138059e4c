// Stand-in for gRPC's ClientInterceptor (app/bootstrap/InterceptedChannel).
package app.bootstrap;

public interface Interceptor {
}

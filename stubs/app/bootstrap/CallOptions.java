// Stand-in for gRPC's CallOptions (only named by app/bootstrap/InterceptedChannel).
package app.bootstrap;

public class CallOptions {
}

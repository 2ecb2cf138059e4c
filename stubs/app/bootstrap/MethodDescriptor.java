// Stand-in for gRPC's MethodDescriptor (only named by app/bootstrap/InterceptedChannel).
package app.bootstrap;

public class MethodDescriptor {
}

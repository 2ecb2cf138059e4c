// Stand-in for gRPC's Metadata marshaller type under the minified name app/bootstrap/HeaderUtils
// gives it (only named there).
package androidx.work;

public class u_2 {
}

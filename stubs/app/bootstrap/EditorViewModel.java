// Stand-in for gRPC's Metadata.Key (the name app/bootstrap/HeaderUtils and Status give it): a
// header name, whether it is a pseudo-header, and its marshaller.
package app.bootstrap;

public class EditorViewModel {
    public final String name;
    public final boolean pseudo;
    public final androidx.work.u_2 marshaller;

    public EditorViewModel(String name, boolean pseudo, androidx.work.u_2 marshaller) {
        // The name is kept as given, where gRPC's Metadata.Key lowercases it and rejects
        // disallowed characters.
        this.name = name;
        this.pseudo = pseudo;
        this.marshaller = marshaller;
    }
}

// Stand-in for gRPC's Status (the copied app/bootstrap pieces name it): a code, 0 being OK, and
// the keys of the status headers.
package app.bootstrap;

public final class Status {
    /**
     * These keys carry no marshaller, where gRPC's status keys parse and format their values.
     */
    public static final EditorViewModel STATUS_OK_KEY = new EditorViewModel("grpc-status", false, null);
    public static final EditorViewModel STATUS_ERROR_KEY = new EditorViewModel("grpc-message", false, null);

    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean isOk() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + "}";
    }
}

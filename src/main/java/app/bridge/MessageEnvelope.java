/*
 * Pairs a message name with a ColumnTable payload; both references are final and set once at
 * construction.
 */
package app.bridge;

public final class MessageEnvelope {
    public final String name;
    public final ColumnTable payload;

    public MessageEnvelope(String name, ColumnTable payload)
    {
        this.name = name;
        this.payload = payload;
    }
}

// Stand-in for Compose runtime's position-sorted entries (Invalidation / KeyInfo location) under the
// minified package g0: an entry with its position in the slot table.
package g0;

public class PositionedEntry {
    public int position;

    public PositionedEntry(int position) {
        this.position = position;
    }
}

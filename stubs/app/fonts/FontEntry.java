// Stand-in for androidx.core's font file entry (app/libinfo/DeferredAction reads its weight as
// count and its italic flag as selected).
package app.fonts;

public class FontEntry {
    public final int count;
    public final boolean selected;

    public FontEntry(int count, boolean selected) {
        this.count = count;
        this.selected = selected;
    }
}

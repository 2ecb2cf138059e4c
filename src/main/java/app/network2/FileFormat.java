/*
 * Lists the two cache file types, each carrying the extension that toString returns and that cache
 * file names end with.
 */
package app.network2;

public enum FileFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileFormat(String extension) {
        this.extension = extension;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return this.extension;
    }
}

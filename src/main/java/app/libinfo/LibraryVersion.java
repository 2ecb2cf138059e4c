/*
 * Immutable pair of a library name and a version string, both required to be non-null, with value
 * equality so that equal pairs collapse into one Set element.
 */
package app.libinfo;

import text.ErrorThrower;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * libraryName is checked first, so when both are null the message names libraryName.
     */
    public LibraryVersion(String str, String str2) {
        if (str != null) {
            this.libraryName = str;
            if (str2 != null) {
                this.version = str2;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
    }

    @Override
    public final int hashCode() {
        // Mixes the two string hashes with the odd constant 1000003; equal pairs always give equal
        // hashes, as equals requires.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return ErrorThrower.buildMessage(sb, this.version, "}");
    }
}

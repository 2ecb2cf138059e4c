/*
 * Combines a Resources.Theme and an int id into an immutable pair compared by content, so it can
 * key a lookup per theme and id.
 */
package app.imagecache;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeKey {

    public final Resources.Theme theme;
    public final int id;

    /**
     * The id comes first here, although theme is declared first.
     */
    public ThemeKey(int id, Resources.Theme theme) {
        this.theme = theme;
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) obj;
        return Intrinsics.areEqual(this.theme, themeKey.theme) && this.id == themeKey.id;
    }

    public final int hashCode() {
        // Example: a theme hash of 5 and id 7 give 5 * 31 + 7 = 162.
        return Integer.hashCode(this.id) + (this.theme.hashCode() * 31);
    }

    public final String toString() {
        return "Key(theme=" + this.theme + ", id=" + this.id + ')';
    }
}

// Stand-in for androidx.core's ContentInfoCompat builder before API 31 (app/libinfo/DeferredAction's
// kind 9): the clip and its source.
package app.content;

import android.content.ClipData;

/**
 * Unlike androidx's ContentInfoCompat.Builder, this stub has no flags, link URI, extras or
 * build().
 */
public class ModuleKey {
    public final ClipData clip;
    public final int source;

    public ModuleKey(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}

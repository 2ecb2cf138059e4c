// Stand-in for androidx.core's InputContentInfoCompat before API 25 under a minified name
// (app/libinfo/DeferredAction's kind 11): the content URI, its description and the link URI. Under
// the same name androidx/activity/f_2 runs appcompat's ToolbarActionBar menu invalidator: k() fills
// the options menu anew; this stand-in holds no window menu, so there is nothing to fill.
package androidx.appcompat.app;

import android.content.ClipDescription;
import android.net.Uri;

public class c_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public c_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }

    public void k() {
    }
}

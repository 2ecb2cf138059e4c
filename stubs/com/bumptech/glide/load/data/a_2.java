// Stand-in for Glide's local-URI fetchers (stream, file descriptor, asset file descriptor: kind)
// under their minified name, as app/bridge2/TaggedHolder builds one for a content URI.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e_2 {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final int kind;

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.kind = kind;
    }
}

// Stand-in for androidx.core's TypefaceCompat under its minified name (app/network2/DataHolder): the
// implementation (a), the typeface cache (b) and its key.
package q2;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.network2.DataHolder;

public final class j_2 {
    public static final DataHolder a = new DataHolder(0);
    public static final LruCache<String, Typeface> b = new LruCache<>(16);

    public static String b(Resources resources, int id, String name, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + name + '-' + cookie + '-' + id + '-' + style;
    }
}

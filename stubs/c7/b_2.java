// Stand-in for Glide's AssetUriLoader under its minified name (app/network2/DataHolder): a
// file:///android_asset/ Uri is loaded through the factory's fetcher for its path.
package c7;

import android.content.res.AssetManager;
import android.net.Uri;

public class b_2 implements app.bridge2.u_2 {
    public final AssetManager assets;
    public final a_2 factory;

    public b_2(AssetManager assets, a_2 factory) {
        this.assets = assets;
        this.factory = factory;
    }

    public boolean handles(Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public com.bumptech.glide.load.data.k_2 fetcher(Uri uri) {
        return factory.m(assets, uri.toString().substring("file:///android_asset/".length()));
    }
}

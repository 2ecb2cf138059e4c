// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory under its minified name
// (app/network2/DataHolder): the fetcher for an asset path.
package c7;

import android.content.res.AssetManager;

public interface a_2 {
    com.bumptech.glide.load.data.k_2 m(AssetManager assets, String path);
}

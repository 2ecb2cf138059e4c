// Stand-in for Glide's asset path fetchers under their minified name (app/network2/DataHolder): opens
// an asset (kind 1 as a stream).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class k_2 {
    public final AssetManager assets;
    public final String path;
    public final int kind;

    public k_2(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    public InputStream open() throws IOException {
        // Always opens a stream, whatever kind is; Glide's file-descriptor asset fetcher uses
        // openFd instead.
        return assets.open(path);
    }
}

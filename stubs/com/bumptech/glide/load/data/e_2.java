// Stand-in for Glide's DataFetcher under its minified name (app/bridge2/TaggedHolder's fetcher
// factory builds one); nothing here fetches through it.
package com.bumptech.glide.load.data;

public interface e_2 {
}

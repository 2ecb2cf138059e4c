// Stand-in for Glide's MultiModelLoaderFactory under its minified name (app/network2/DataHolder's
// loader factory is handed one); nothing reads it.
package app.bridge2;

public class a0_2 {
}

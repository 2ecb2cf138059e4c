// Stand-in for Glide's ModelLoaderFactory under its minified name (app/network2/DataHolder): i builds
// the loader, d tears the factory down.
package app.bridge2;

public interface v_2 {
    u_2 i(a0_2 factory);

    void d();
}

// Stand-in for Glide's ModelLoader under its minified name (app/network2/DataHolder's loader factory).
package app.bridge2;

/**
 * Declares no methods, whereas Glide's ModelLoader declares handles and buildLoadData.
 */
public interface u_2 {
}

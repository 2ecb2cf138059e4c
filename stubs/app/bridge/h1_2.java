// Stand-in for the AdColony SDK's charset under its minified name (app/network2/DataHolder's posts).
package app.bridge;

import java.nio.charset.Charset;

public final class h1_2 {
    public static final Charset a = TextEncoding.charset;
}

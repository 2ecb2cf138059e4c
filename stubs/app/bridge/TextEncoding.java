// Stand-in for the charset the AdColony SDK serves its MRAID script in (app/bridge/BaseWebViewClient).
package app.bridge;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding {
    public static final Charset charset = StandardCharsets.UTF_8;
}

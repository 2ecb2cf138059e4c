// Stand-in for androidx.webkit's WebViewFeatureInternal under its minified name
// (app/network2/DataHolder): d is the message-payload feature; there is no WebView provider with the
// support library here, so it is unsupported.
package y4;

public final class s_2 {
    public static final s_2 d = new s_2("WEB_MESSAGE_ARRAY_BUFFER");

    public final String feature;

    private s_2(String feature) {
        this.feature = feature;
    }

    public boolean b() {
        return false;
    }
}

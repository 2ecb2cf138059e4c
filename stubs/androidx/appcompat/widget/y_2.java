// Stand-in for androidx.webkit's WebMessagePortImpl under a minified name (app/network2/DataHolder):
// a port of a posted message, over the WebView support library's handler.
package androidx.appcompat.widget;

import java.lang.reflect.InvocationHandler;

public class y_2 {
    public final InvocationHandler handler;

    public y_2(InvocationHandler handler) {
        this.handler = handler;
    }
}

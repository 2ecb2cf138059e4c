// Stand-in for androidx.webkit's peer-creating lambda under a minified name (app/network2/DataHolder):
// kind 0 makes the reply proxy's peer.
package y4;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class m_2 implements Callable<Object> {
    public final Object proxy;
    public final int kind;

    public m_2(Object proxy, int kind) {
        this.proxy = proxy;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new n_2((JsReplyProxyBoundaryInterface) proxy);
    }
}

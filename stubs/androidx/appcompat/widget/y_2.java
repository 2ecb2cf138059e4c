// Stand-in for androidx.webkit's WebMessagePortImpl under a minified name (app/network2/DataHolder):
// a port of a posted message, over the WebView support library's handler. Under the same name
// androidx/activity/f_2 makes Room's SimpleSQLiteQuery (its SQL) and calls the Play Billing client's
// logger (y: logs an event).
package androidx.appcompat.widget;

import java.lang.reflect.InvocationHandler;

public class y_2 {
    public final InvocationHandler handler;
    public final String sql;

    public y_2(InvocationHandler handler) {
        this.handler = handler;
        this.sql = null;
    }

    public y_2(String sql) {
        this.handler = null;
        this.sql = sql;
    }

    public void y(Object event) {
        android.util.Log.d("BillingLogger", String.valueOf(event));
    }
}

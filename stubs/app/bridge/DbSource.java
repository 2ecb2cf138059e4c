// Stand-in for the AdColony SDK's feature-vector request holder (app/bridge/DbReadTask): a cached
// result, if any, and the request (its name, query and version); for app/bridge/DispatchTask's
// heartbeat also the pending check, the last reply and the check task.
package app.bridge;

public class DbSource {
    public final Request request;
    public boolean hasCached;
    public TableSerializer cached;
    public Object pending;
    public Object lastReply;
    public Object checkTask;
    public boolean stopped;

    /** Stops the heartbeat checks (app/bridge/DispatchTask). */
    public void stop() {
        stopped = true;
        pending = null;
    }

    public DbSource(Request request) {
        this.request = request;
    }

    public static class Request {
        public final String name;
        public final String sql;
        public final int version;

        public Request(String name, String sql, int version) {
            this.name = name;
            this.sql = sql;
            this.version = version;
        }
    }
}

// Stand-in for a connection pool's state (minified; app/bridge2/TaggedHolder builds one): the
// scheduler it cleans up on and the unit of its keep-alive time. No connections are made here.
package connections;

import java.util.concurrent.TimeUnit;

import scheduling.PremiumPurchaseBinding;

public class ConnectionPoolState {
    public final PremiumPurchaseBinding taskRunner;
    public final TimeUnit timeUnit;

    public ConnectionPoolState(PremiumPurchaseBinding taskRunner, TimeUnit timeUnit) {
        this.taskRunner = taskRunner;
        this.timeUnit = timeUnit;
    }
}

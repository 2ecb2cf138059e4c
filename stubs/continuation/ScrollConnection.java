// Stand-in: Compose UI's NestedScrollConnection in compiled form (offsets and velocities as packed
// longs), which the copied app/fling/FlingConnection implements; the served interface takes them as
// inline classes under mangled names that Java can't implement. onPreFling's default form is the
// static one: it consumes nothing.
package continuation;

import kotlin.coroutines.Continuation;
import motion.Velocity;

public interface ScrollConnection {
    long onPreScroll(int source, long available);

    long onPostScroll(int source, long consumed, long available);

    Object onPreFling(long available, Continuation $continuation);

    Object onPostFling(long consumed, long available, Continuation $continuation);

    static Object onPreFling(ScrollConnection connection, long available, Continuation $continuation) {
        return new Velocity(Velocity.Zero);
    }
}

// Stand-in: kotlinx.coroutines' FlowCollector under the name that the copied app/fling/ChangeCollector
// gives it; emit is the real one's.
package flow;

public interface PurchaseUpdateListener extends kotlinx.coroutines.flow.FlowCollector<Object> {
}

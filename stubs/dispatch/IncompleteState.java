package dispatch;

/**
 * Stand-in for kotlinx.coroutines' internal Incomplete job state as the copied JobHolder implements it.
 */
public interface IncompleteState {
    NodeList getJob();

    boolean isActive();
}

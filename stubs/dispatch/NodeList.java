package dispatch;

/**
 * Stand-in for kotlinx.coroutines' internal NodeList (a job's handler list), the type JobHolder holds;
 * nothing is called on it.
 */
public final class NodeList {
}

// kotlinx-coroutines' Job under the name popup/AttachStateListener gives it.
package task;

public interface Job extends kotlinx.coroutines.Job {
}

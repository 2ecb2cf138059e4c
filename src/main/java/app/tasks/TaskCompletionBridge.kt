package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges a Google Play Services [Task] to a Kotlin [CancellableContinuation].
 *
 * This class implements the [OnCompleteListener] interface, allowing it to be attached to a
 * [Task]. When the task completes, this listener will be notified.
 *
 * - If the task is successful, its result is delivered to the continuation via [resumeWith].
 * - If the task fails, its exception is delivered to the continuation via [resumeWithException].
 * - If the task is cancelled, the continuation is cancelled.
 *
 * @param continuation The Kotlin coroutine continuation to be resumed when the Task completes.
 */
class TaskCompletionBridge(
    private val continuation: CancellableContinuation<Any?>
) : OnCompleteListener<Any?> {

    /**
     * This method is called when the task is completed. It retrieves the task's result or error
     * and passes it to the associated coroutine continuation.
     */
    override fun onComplete(task: Task<Any?>) {
        // The exception is checked before cancellation, so a task that has both failed and been
        // cancelled resumes with its error instead of cancelling.
        val error = task.exception
        if (error == null) {
            if (task.isCanceled) {
                // Passing null lets the coroutine machinery supply its own cancellation cause.
                continuation.cancel(null)  // pass null as default is CancellationException
            } else {
                // This branch is reached only for a task that completed without error and without
                // being cancelled, so reading the result here does not throw.
                continuation.resume(task.result)  // equivalent to resumeWith(Result.success(result))
            }
        } else {
            continuation.resumeWithException(error)
        }
    }
}

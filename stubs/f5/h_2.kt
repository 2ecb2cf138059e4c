// Stand-in for Crashlytics' background worker under its minified name: runs the submitted tasks one
// after another on its own thread, for the copied app/crash/CrashlyticsTree.
package f5

import java.util.concurrent.Executors
import java.util.concurrent.Future

class h_2 {
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "crashlytics-worker").apply { isDaemon = true } }

    fun n(task: Runnable): Future<*> = executor.submit(task)
}

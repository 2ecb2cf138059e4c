// Stand-in for Crashlytics' background worker under its minified name: runs the submitted tasks one
// after another on its own thread, for the copied app/crash/CrashlyticsTree. app/content/DispatchLambda
// makes one under the same minified name as kotlin-reflect's NotFoundClasses, from a storage manager
// and a module, which it only hands on.
package f5

import java.util.concurrent.Executors
import java.util.concurrent.Future

class h_2() {
    @JvmField var storageManager: fk.t_2? = null
    @JvmField var module: ri.ModuleDescriptor? = null

    constructor(storageManager: fk.t_2, module: ri.ModuleDescriptor) : this() {
        this.storageManager = storageManager
        this.module = module
    }

    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "crashlytics-worker").apply { isDaemon = true } }

    fun n(task: Runnable): Future<*> = executor.submit(task)
}

// Stand-in for the minified task wrapper that the copied app/crash/CrashlyticsTree hands its
// non-fatal task in (kind 1: run the task on the worker's thread).
package u8

import f5.h_2

class b_2(private val kind: Int, private val worker: h_2, private val task: Runnable) : Runnable {
    override fun run() = task.run()
}

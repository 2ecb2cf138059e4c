// Stand-ins for Crashlytics' core (o_2: start time, controller), controller (l_2: its worker, the
// session's log lines and non-fatal exceptions, kept in memory as nothing uploads them) and its log
// and non-fatal tasks (j_2, k_2), under minified names, for the copied app/crash/CrashlyticsTree.
package tb

import f5.h_2

class o_2(@JvmField val d: Long, @JvmField val g: l_2)

class l_2(@JvmField val e: h_2) {
    val logs = ArrayList<String>()
    val nonFatals = ArrayList<Throwable>()

    @Synchronized
    fun writeToLog(elapsed: Long, message: String) {
        logs.add("$elapsed $message")
    }

    @Synchronized
    fun writeNonFatal(time: Long, t: Throwable, thread: Thread) {
        nonFatals.add(t)
        logs.add("$time non-fatal on ${thread.name}: $t")
    }
}

class j_2(private val controller: l_2, private val elapsed: Long, private val message: String) : Runnable {
    override fun run() = controller.writeToLog(elapsed, message)
}

class k_2(private val controller: l_2, private val time: Long, private val t: Throwable, private val thread: Thread) : Runnable {
    override fun run() = controller.writeNonFatal(time, t, thread)
}

// Stand-in for the executor that Firebase Remote Config runs its cache tasks on: runs them in
// the calling thread.
package ob

import java.util.concurrent.Executor

class ConfigResultHandler private constructor() : Executor {
    override fun execute(command: Runnable) = command.run()

    companion object {
        @JvmField
        val INSTANCE = ConfigResultHandler()
    }
}

// Stand-in for Firebase Remote Config's in-memory config cache (defaults or activated values).
package yc

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import wd.ConfigRequest

class ConfigCache {
    @Volatile
    private var container: ConfigRequest? = null

    fun get(): ConfigRequest? = container

    /**
     * Unlike Firebase's ConfigCacheClient, put writes no file, and its task is already complete.
     */
    fun put(request: ConfigRequest): Task<ConfigRequest> {
        container = request
        return Tasks.forResult(request)
    }
}

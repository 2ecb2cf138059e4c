// Stand-in for Firebase Remote Config's continuation after a cache write: passes the written
// container on.
package uc

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigSuccessListener(val kind: Int) : SuccessContinuation<wd.ConfigRequest, wd.ConfigRequest> {
    override fun then(result: wd.ConfigRequest?): Task<wd.ConfigRequest> = Tasks.forResult(result)
}

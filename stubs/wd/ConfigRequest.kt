// Stand-in for Firebase Remote Config's config container: a set of key/value configs with its
// fetch time.
package wd

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class ConfigRequest(
    @JvmField val configs: JSONObject,
    @JvmField val fetchTime: Date,
    @JvmField val abtExperiments: JSONArray,
    @JvmField val personalization: JSONObject,
    @JvmField val templateVersion: Long,
) {
    companion object {
        @JvmField
        val defaultTime: Date = Date(0L)
    }
}

// Stand-in for Crashlytics' settings parser as the copied app/util/AppUtils implements it: the
// settings (crashsettings.Settings) from their JSON, with AppUtils as the time source.
package zb

import app.util.AppUtils
import crashsettings.Settings
import org.json.JSONObject

interface CacheConfigParser {
    fun parseCacheConfig(factory: AppUtils, json: JSONObject?): Settings
}

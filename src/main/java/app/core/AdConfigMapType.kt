package app.core

import com.google.gson.reflect.TypeToken
import ixvelio.app.valvotec.ads.AdConfig

/**
 * Type token for Map<[String], [AdConfig]>.
 */
class AdConfigMapType : TypeToken<Map<String, AdConfig>>()

/*
 * Gson model for event and session ids, detected objects and suggested object ids.
 */
package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson uses the no-arg constructor and absent keys keep these
 * defaults, but an explicit JSON null still overwrites them.
 */
@Keep
data class OneTouchSuggestionResponse(
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("session_id")
    val sessionId: String = "",
    @SerializedName("detected_objects")
    val objects: List<Any> = emptyList(),
    @SerializedName("suggest_object_ids")
    val suggestObjectIds: List<String>? = null
)

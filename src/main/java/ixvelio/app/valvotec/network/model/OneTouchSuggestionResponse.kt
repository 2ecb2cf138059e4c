package ixvelio.app.valvotec.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults cover missing keys; suggestObjectIds stays null when absent, unlike the empty-list
 * objects.
 */
@Keep
data class OneTouchSuggestionResponse(
    @b_2("event_id")
    val eventId: String = "",
    @b_2("session_id")
    val sessionId: String = "",
    @b_2("detected_objects")
    val objects: List<Any> = emptyList(),
    @b_2("suggest_object_ids")
    val suggestObjectIds: List<String>? = null
)

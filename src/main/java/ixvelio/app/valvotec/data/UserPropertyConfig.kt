/*
 * Gson-mapped remote list of user property keys; the list may be null.
 */
package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserPropertyConfig(
  @SerializedName("keys") val keys: List<String>?,
)

package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * A null key list means the remote config sent none.
 */
@Keep
data class UserPropertyConfig(
  @b_2("keys") val keys: List<String>?,
)

/*
 * Holds app-wide lookups that need no caller context: the base address comes through the
 * application instance, and describe returns toString, so null gives "null".
 */
package hk

import com.bumptech.glide.d_2
import ixvelio.app.valvotec.ValvoTecApplication

object AppContext {
    /** The server's base address, the "base_endpoint" string resource; empty while it is unset. */
    @JvmStatic
    fun baseUrl(): String = d_2.B(ValvoTecApplication.instance, "base_endpoint").orEmpty()

    /** The text of an entry's type, as app/lambda/MultiLambda shows it. */
    @JvmStatic
    fun describe(type: Any?): String = type.toString()
}

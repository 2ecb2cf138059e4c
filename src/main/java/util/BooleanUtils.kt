/*
 * Static predicates that Java can call through @JvmStatic. A null value, no active network and an
 * unknown connection state all give false, and a layer counts as a sample only while it is
 * replaceable and has not been replaced.
 */
package util

import editormenu.EditorMenuItem

object BooleanUtils {
    /** Null counts as false. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    /** Whether the device has a network connection. */
    @JvmStatic
    fun isNetworkAvailable(context: android.content.Context): Boolean =
        (context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** A sample layer is a replaceable template placeholder that the user has not replaced yet. */
    @JvmStatic
    fun isSample(item: EditorMenuItem): Boolean = item.isReplaceable && !item.wasReplaced
}

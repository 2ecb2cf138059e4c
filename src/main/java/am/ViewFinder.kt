/*
 * Groups stateless static helpers: a wrapper for Retrofit calls, a view lookup like the one
 * generated bindings use, mapping keys, multipart parts, window insets and precondition checks in
 * the Guava style. Each helper stands alone. None of them keeps state between calls.
 */
package am

import android.view.View
import android.view.ViewGroup
import app.network.safeApiCall
import app.result.Result
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

/**
 * Shared helpers that the screens and start-up jobs call.
 */
object ViewFinder {
    /** Runs an API call whose block gives a Retrofit Response, as [safeApiCall] does. */
    @Suppress("UNCHECKED_CAST")
    suspend fun safeApiCall(apiCall: suspend () -> Any?): Result<Any> =
        safeApiCall<Any> { apiCall() as Response<Any> }

    /**
     * Finds the view with [id] among the children of [rootView] (not the root itself), as a
     * generated view binding does; null when no child has it.
     */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? {
        // A leaf view has no children to search, so it gives null even when its own id matches.
        if (rootView !is ViewGroup) return null
        // The children are searched in order, each with findViewById over its whole subtree (the
        // child included). The first match in child order wins.
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }

    /** The key a registry files a mapping under (app.mapping.MappingRegistry): the three parts joined by ':', null as empty. */
    @JvmStatic
    fun mappingKey(first: Any?, second: Any?, third: Any?): String =
        listOf(first, second, third).joinToString(":") { it?.toString() ?: "" }

    /** A multipart form part [name] carrying [file] as an image (the remove-background upload). */
    fun createFilePart(file: java.io.File, name: String): okhttp3.MultipartBody.Part =
        okhttp3.MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

    /** Lets the activity's content view take the system window insets (status and navigation bars). */
    fun setup(activity: android.app.Activity) {
        // Only the first child of the content frame gets the flag. When no content view is set
        // yet, the null checks turn this into a no-op.
        activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.fitsSystemWindows = true
    }

    /** Guava's Preconditions.checkNotNull, as the copied app/bootstrap (gRPC) pieces call it. */
    @JvmStatic
    fun <T> checkNotNull(reference: T?, message: Any?): T = reference ?: throw NullPointerException(message.toString())

    /** Guava's Preconditions.checkArgument (app/bootstrap). */
    @JvmStatic
    fun checkArgument(expression: Boolean, message: Any?) {
        // The message becomes a string only when the check fails. A null message gives the text
        // "null".
        if (!expression) throw IllegalArgumentException(message.toString())
    }

    /** Guava's checkArgument with a message template and its argument (app/bootstrap). */
    @JvmStatic
    fun checkArgumentFormat(arg: Any?, template: String, expression: Boolean) {
        // The template is filled with arg only on failure. For example, the template "bad %s" with
        // arg 5 gives "bad 5".
        if (!expression) throw IllegalArgumentException(String.format(template, arg))
    }

    /** Guava's MoreObjects.toStringHelper (app/bootstrap). */
    @JvmStatic
    fun toStringHelper(self: Any): k4.ToStringHelper = k4.ToStringHelper(self.javaClass.simpleName)
}

/*
 * Stateless string and file checks used by the data models, plus a base64 image decoder and a Koin
 * view model lookup. The two URL checks differ: isUrl accepts only http and https, while
 * isAbsoluteUrl accepts any scheme.
 */
package analytics

import ixvelio.app.valvotec.data.HomeTemplateCategory

/** String checks used by the data models. */
object Analytics {
    /**
     * A scheme is a letter followed by letters, digits, '+', '.' or '-', and then "://". matches
     * needs the whole string to fit, which the trailing .* allows.
     */
    private val absoluteUrl = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://.*")

    /**
     * True for any string that is not null and has at least one character; a blank " " still
     * counts.
     */
    @JvmStatic
    fun isNotNullOrEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    /** An http or https address, e.g. "https://host/a.png"; a relative path such as "templates/a.png" is not. */
    @JvmStatic
    fun isUrl(value: String?): Boolean =
        value != null && (value.startsWith("http://", true) || value.startsWith("https://", true))

    /** Any address with a scheme ("https://", "file://", "content://"); relative paths are not absolute. */
    @JvmStatic
    fun isAbsoluteUrl(value: String?): Boolean = value != null && absoluteUrl.matches(value)

    /** A path to a file on this device, e.g. a cached "/data/.../images/a.png"; the path of a content uri is not one. */
    @JvmStatic
    fun isLocalPath(value: String?): Boolean = !value.isNullOrEmpty() && java.io.File(value).isFile

    /**
     * "major.minor.patch" as one comparable number, e.g. "4.0.3" gives 4000003; missing or
     * non-numeric parts count as 0.
     */
    @JvmStatic
    fun parseVersion(version: String): Int {
        // Each dot-separated part keeps only its leading digits, so "3beta" gives 3 and "rc1"
        // gives 0. Any parts after the third are ignored.
        val parts = version.trim().split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        // Minor and patch each get three decimal places. The order therefore holds while they stay
        // below 1000. For example, "4.12.7" gives 4012007.
        return parts.getOrElse(0) { 0 } * 1_000_000 + parts.getOrElse(1) { 0 } * 1_000 + parts.getOrElse(2) { 0 }
    }

    /**
     * A home category of white templates (its section names them, e.g. "template_white"): the home
     * feed shows its items as white cards.
     */
    @JvmStatic
    fun isWhiteTemplateList(category: HomeTemplateCategory): Boolean =
        category.section?.contains("white", ignoreCase = true) == true

    /** Decodes a base64 image (the remove-background server's cutout). */
    fun decodeBitmap(base64: String): android.graphics.Bitmap {
        // DEFAULT accepts standard base64 with or without line breaks. Malformed input throws
        // IllegalArgumentException.
        val bytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT)
        // The bitmap's size and pixel format come from the encoded image itself.
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * koin-android's resolveViewModel: the view model of [vmClass] kept in [viewModelStore], made on
     * first use by the app's viewmodel.ViewModelFactory from [scope] (with [extras] for a SavedStateHandle).
     */
    @JvmStatic
    fun <T : androidx.lifecycle.ViewModel> resolveViewModel(
        vmClass: kotlin.reflect.KClass<T>, viewModelStore: androidx.lifecycle.ViewModelStore,
        extras: androidx.lifecycle.viewmodel.CreationExtras, qualifier: org.koin.core.qualifier.Qualifier?,
        scope: org.koin.core.scope.Scope, parameters: (() -> org.koin.core.parameter.ParametersHolder)?
    ): T = androidx.lifecycle.ViewModelProvider(
        viewModelStore, viewmodel.ViewModelFactory(vmClass, scope, qualifier, parameters), extras
    )[vmClass.java]
}

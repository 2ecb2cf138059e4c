// Stand-in for Compose ui's AndroidTextInputServicePlugin (ui 1.4 and later; ui 1.3.1 on the class
// path has no text-input plugins): only its Adapter, which pairs the TextInputService with the
// Android platform service it wraps, as app/ui/lambda/MultiLambda's kind 6 builds it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.ui.text.input

internal object AndroidTextInputServicePlugin {
    /**
     * Unlike the library's Adapter, this one creates no input connection.
     */
    class Adapter(val service: TextInputService, val androidService: TextInputServiceAndroid)
}

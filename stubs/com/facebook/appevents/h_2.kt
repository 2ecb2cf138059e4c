// Stand-in for material3's MaterialTheme in its compiled form under a minified name; hands on to
// the real MaterialTheme with the stand-ins' colour scheme, shapes and typography.
package com.facebook.appevents

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.j_2
import androidx.compose.runtime.Composable
import style.Typography

object h_2 {
    @JvmStatic
    @Composable
    fun a(colorScheme: ColorScheme, shapes: j_2, typography: Typography? = null, content: @Composable () -> Unit) {
        if (typography == null) MaterialTheme(colorScheme, shapes.shapes, content = content)
        else MaterialTheme(colorScheme, shapes.shapes, typography.typography, content)
    }
    // The AdColony SDK's JSON helpers under the same minified name (the copied app/bridge pieces
    // call them): a new array, and puts that keep the object's lock.
    @JvmStatic
    fun e(): util.CsvWriter = util.CsvWriter()

    @JvmStatic
    fun l(value: Int, message: app.bridge.JsonMessage, key: String) {
        synchronized(message.json) { message.json.put(key, value) }
    }

    @JvmStatic
    fun m(message: app.bridge.JsonMessage, key: String, value: Boolean) {
        synchronized(message.json) { message.json.put(key, value) }
    }

    @JvmStatic
    fun j(message: app.bridge.JsonMessage, key: String, value: String?) {
        synchronized(message.json) { message.json.put(key, value) }
    }

    @JvmStatic
    fun h(message: app.bridge.JsonMessage, key: String, value: app.bridge.JsonMessage) {
        synchronized(message.json) { message.json.put(key, value.json) }
    }

    @JvmStatic
    fun i(message: app.bridge.JsonMessage, key: String, value: util.CsvWriter) {
        synchronized(message.json) { message.json.put(key, value.array) }
    }

    /** The array under [key] (an empty one when there is none). */
    @JvmStatic
    fun f(message: app.bridge.JsonMessage, key: String): util.CsvWriter {
        val result = util.CsvWriter()
        val source = message.json.optJSONArray(key) ?: return result
        for (i in 0 until source.length()) result.array.put(source.opt(i))
        return result
    }

    /** Parses text into a JSON object; text that isn't one gives an empty object, logged with [what]. */
    @JvmStatic
    fun c(text: String?, what: String): app.bridge.a1_2 = try {
        app.bridge.a1_2(org.json.JSONObject(text ?: ""))
    } catch (e: org.json.JSONException) {
        a1.j1_2.x("JSON error in $what: $e", 0, 0, true)
        app.bridge.a1_2()
    }

    /** Writes the object's JSON text to the file at [path]. */
    @JvmStatic
    fun y(message: app.bridge.JsonMessage, path: String) {
        try {
            java.io.File(path).writeText(message.toString())
        } catch (e: java.io.IOException) {
            a1.j1_2.x("Couldn't write $path: $e", 0, 0, true)
        }
    }
}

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
}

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
}

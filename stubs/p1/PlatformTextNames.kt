// Stand-in for Compose ui-text's PlatformTextStyle (p_2) and PlatformParagraphStyle (o_2) under their
// minified names, as ModuleKey.kt builds Material 3's default platform style: the real classes.
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
package p1

import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle

typealias p_2 = PlatformTextStyle
typealias o_2 = PlatformParagraphStyle

/** PlatformTextStyle(paragraphStyle), no span style. */
fun p_2(paragraphStyle: PlatformParagraphStyle): PlatformTextStyle = PlatformTextStyle(null, paragraphStyle)

/** PlatformParagraphStyle with its defaults (font padding included); mask is the defaults mask. */
fun o_2(@Suppress("UNUSED_PARAMETER") mask: Int): PlatformParagraphStyle = PlatformParagraphStyle()

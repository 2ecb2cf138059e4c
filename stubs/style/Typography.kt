// Stand-in for material3's Typography constructor as the copied Java code calls it (with the
// TextStyle stand-ins); builds the real androidx.compose.material3.Typography.
package style

class Typography(
    displayLarge: TextStyle, displayMedium: TextStyle, displaySmall: TextStyle,
    headlineLarge: TextStyle, headlineMedium: TextStyle, headlineSmall: TextStyle,
    titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle,
    bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle,
    labelLarge: TextStyle, labelMedium: TextStyle, labelSmall: TextStyle,
) {
    val typography = androidx.compose.material3.Typography(
        displayLarge.style, displayMedium.style, displaySmall.style,
        headlineLarge.style, headlineMedium.style, headlineSmall.style,
        titleLarge.style, titleMedium.style, titleSmall.style,
        bodyLarge.style, bodyMedium.style, bodySmall.style,
        labelLarge.style, labelMedium.style, labelSmall.style)
}

/*
 * Holds four colours in static fields, each the result of ColorKt.Color on a packed long, set once
 * when the class loads. ContentContainer reads the primary and secondary fields to build its
 * colour scheme.
 */
package ui.state;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {

    /**
     * Holds whatever long ColorKt.Color returns, which is Compose's internal colour encoding
     * rather than the literal passed in.
     */
    public static final long primaryColor;
    public static final long secondaryColor;
    public static final long accentColor;
    public static final long darkColor;

    static {
        ColorKt.Color(4279050173L);
        primaryColor = ColorKt.Color(4278211054L);
        ColorKt.Color(4282679800L);
        ColorKt.Color(4286556922L);
        ColorKt.Color(4292339198L);
        ColorKt.Color(4293653246L);
        secondaryColor = ColorKt.Color(4280624696L);
        ColorKt.Color(4284243307L);
        ColorKt.Color(4287401372L);
        ColorKt.Color(4289638070L);
        ColorKt.Color(4292401371L);
        ColorKt.Color(4293585645L);
        ColorKt.Color(4294177780L);
        ColorKt.Color(4278235228L);
        ColorKt.Color(4292867306L);
        accentColor = ColorKt.Color(4294206518L);
        ColorKt.Color(4294766056L);
        ColorKt.Color(4278190080L);
        darkColor = ColorKt.Color(4279244840L);
        ColorKt.Color(4293016379L);
    }
}

// Stand-in for Material 3's default platform text style (a minified static of material3) that
// typography/DefaultTextStyle copies into its style: the real PlatformTextStyle with font padding.
package com.bumptech.glide;

import androidx.compose.ui.text.PlatformTextStyle;

public final class f_2 {
    private f_2() {}

    public static final PlatformTextStyle a = new PlatformTextStyle(true);
}

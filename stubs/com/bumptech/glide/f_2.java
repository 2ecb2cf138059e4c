// Stand-in for Material 3's default platform text style (a minified static of material3) that
// typography/DefaultTextStyle copies into its style: the real PlatformTextStyle with font padding;
// e is Compose's composableLambdaInstance, as lazylist/LazyListLayoutHolder calls it; d is its
// composableLambda; b packs a Velocity (app/fling/FlingConnection).
package com.bumptech.glide;

import androidx.compose.ui.text.PlatformTextStyle;

public final class f_2 {
    private f_2() {}

    public static final PlatformTextStyle a = new PlatformTextStyle(true);

    /** Compose's composableLambda(composer, key, tracked, block) as app/onboarding2/
     * VisibilityContentLambda calls it (tracked), handed on to the real one. */
    public static androidx.compose.runtime.internal.ComposableLambda d(androidx.compose.runtime.Composer composer, int key, Object block) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /** Compose's composableLambdaInstance(key, tracked, block) as lazylist/LazyListLayoutHolder
     * calls it, handed on to the real one; the result is callable as content and as item content. */
    public static composable.ComposableContent e(int key, Object block, boolean tracked) {
        androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
        return new composable.ComposableContent() {
            @Override
            public Object invoke(Object scope, androidx.compose.runtime.Composer composer, Integer changed) {
                return lambda.invoke(scope, composer, changed);
            }

            @Override
            public Object invoke(Object scope, Object index, androidx.compose.runtime.Composer composer, Integer changed) {
                return lambda.invoke(scope, index, composer, changed);
            }
        };
    }

    /** Compose's Velocity(x, y): two floats packed into a long, x in the high half (app/fling/FlingConnection). */
    public static long b(float x, float y) {
        return app.util.Analytics.pack(x, y);
    }
}

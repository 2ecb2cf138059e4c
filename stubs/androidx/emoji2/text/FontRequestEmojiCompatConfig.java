// Stand-in for AndroidX emoji2's FontRequestEmojiCompatConfig (emoji2 is not in the build; its
// constructor takes core's FontRequest, not v2.FontRequest): holds the context and the font request;
// no font is fetched.
package androidx.emoji2.text;

import android.content.Context;

/**
 * Unlike emoji2's, this class extends no EmojiCompat.Config.
 */
public class FontRequestEmojiCompatConfig {
    public final Context context;
    public final v2.FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, v2.FontRequest request) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = request;
    }
}

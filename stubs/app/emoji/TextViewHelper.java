// Stand-in for emoji2's EmojiTextViewHelper (app/libinfo/DeferredAction's kind 13); emoji2 is not in
// the build, so the view keeps the platform's emoji handling.
package app.emoji;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}

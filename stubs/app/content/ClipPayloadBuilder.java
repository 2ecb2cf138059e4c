// Stand-in for androidx.core's ContentInfoCompat builder on API 31 (app/libinfo/DeferredAction's
// kind 9): hands on to the platform's ContentInfo.Builder.
package app.content;

import android.content.ClipData;
import android.view.ContentInfo;

public class ClipPayloadBuilder {
    public final ContentInfo.Builder builder;

    public ClipPayloadBuilder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    public ContentInfo build() {
        return builder.build();
    }
}

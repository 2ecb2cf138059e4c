// Stand-in for androidx.core's InputContentInfoCompat on API 25 (app/libinfo/DeferredAction's
// kind 11): hands on to the platform's InputContentInfo.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class InputContentPayload {
    public final InputContentInfo info;

    public InputContentPayload(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}

/*
 * Dialog click listener bound to one WebView JsResult for its lifetime. On click it passes that
 * result, the dialog and the clicked button index to la_2$h.a for kind 0, la_2$h.b for kind 1, and
 * la_2$h.c for any other kind, without inspecting which itself.
 */
package callbacks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.la_2$h;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult jsResult;

    public JsResultClickListener(JsResult jsResult, int kind) {
        this.kind = kind;
        this.jsResult = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                la_2$h.a(this.jsResult, dialogInterface, which);
                return;
            case 1:
                la_2$h.b(this.jsResult, dialogInterface, which);
                return;
            default:
                la_2$h.c(this.jsResult, dialogInterface, which);
                return;
        }
    }
}

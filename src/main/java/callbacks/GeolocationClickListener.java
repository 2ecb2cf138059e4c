/*
 * Dialog click listener that carries a WebView GeolocationPermissions.Callback and its origin
 * string. On click it hands both, plus the dialog and the clicked button value, to la_2$h.a for
 * kind 0 or la_2$h.b otherwise. The which value is forwarded without being examined, and the same
 * callback and origin are used on every click.
 */
package callbacks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.la_2$h;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationClickListener(GeolocationPermissions.Callback callback, String origin, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                la_2$h.a(this.callback, this.origin, dialogInterface, which);
                return;
            default:
                la_2$h.b(this.callback, this.origin, dialogInterface, which);
                return;
        }
    }
}

/*
 * MediaPlayer video-size listener that holds a View and forwards the player and the new width and
 * height to q8_2.c for kind 0 or to u6_2.a otherwise. The view is cast to q8_2 or u6_2 only when
 * the callback fires, so it must be an instance of the class the kind picks. The constructor takes
 * kind first.
 */
package callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.q8_2;
import com.inmobi.media.u6_2;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final View view;

    public VideoSizeChangedListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        switch (this.kind) {
            case 0:
                q8_2.c((q8_2) this.view, mediaPlayer, width, height);
                return;
            default:
                u6_2.a((u6_2) this.view, mediaPlayer, width, height);
                return;
        }
    }
}

// Stand-in for the AdColony SDK's video view (app/bridge/ViewActionHandler): a TextureView with its
// MediaPlayer, the bounds and options a VideoView.create message gives, the player callbacks, and its
// teardown (androidx/activity/f_2).
package app.bridge;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.widget.ProgressBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoViewHolder extends TextureView implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public final BridgeMessage message;
    public final int id;
    public final AdContainer container;
    public String adSessionId;
    public int posX, posY, width, height, videoWidth, videoHeight;
    public boolean enableTimer, enableProgress, streaming, prepared, destroyed, completed, failed;
    public String filepath;
    public float density;
    public ProgressBar progressBar;
    public MediaPlayer mediaPlayer;
    public SurfaceTexture surfaceTexture;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public VideoViewHolder(Context context, BridgeMessage message, int id, AdContainer container) {
        super(context);
        this.message = message;
        this.id = id;
        this.container = container;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        if (progressBar != null) container.removeView(progressBar);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        completed = true;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        handleError();
        return true;
    }

    public void handleError() {
        failed = true;
        JsonMessage data = new JsonMessage();
        com.facebook.appevents.h_2.j(data, "id", adSessionId);
        new BridgeMessage(container.id, data, "AdSession.on_error").send();
    }

    /** Releases the player, if any, and stops the executor. */
    public void destroy() {
        if (mediaPlayer != null) releasePlayer();
        executor.shutdown();
    }

    public void releasePlayer() {
        prepared = false;
        mediaPlayer.release();
        mediaPlayer = null;
    }
}

// Stand-in for the AdColony SDK's video commands (app/bridge/ViewActionHandler registers one per kind):
// 0 play, 1 set bounds, 2 set visible, 3 pause, 4 seek (ms), 5 set volume.
package app.bridge;


public class VideoViewCommand implements MessageListener {
    public final VideoViewHolder view;
    public final int kind;

    public VideoViewCommand(VideoViewHolder view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void handleMessage(BridgeMessage message) {
        JsonMessage p = message.json;
        if (p.getInt("id") != view.id || view.mediaPlayer == null && kind != 1 && kind != 2) return;
        switch (kind) {
            case 0: if (view.prepared) view.mediaPlayer.start(); break;
            case 1:
                view.setLayoutParams(UiUtils.bounds(p));
                break;
            case 2: view.setVisibility(UiUtils.visibility(p)); break;
            case 3: if (view.prepared) view.mediaPlayer.pause(); break;
            case 4: if (view.prepared) view.mediaPlayer.seekTo(p.getInt("time")); break;
            default: float volume = (float) p.json.optDouble("volume", 1.0); view.mediaPlayer.setVolume(volume, volume); break;
        }
    }
}

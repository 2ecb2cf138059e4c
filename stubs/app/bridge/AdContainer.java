// Stand-in for the AdColony SDK's ad container view (app/libinfo/DeferredAction reads its id;
// app/bridge/DispatchTask and ViewActionHandler create it and add, keep and remove its child views by
// id, and register its message listeners). Friendly obstructions are only recorded: there is no Open
// Measurement session here. androidx/activity/f_2 clears it: also its active view and listener, and
// whether it is destroyed.
package app.bridge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.HashMap;

public class AdContainer extends FrameLayout {
    public int containerId;
    public final Context context;
    public final String adSessionId;
    public int id, width, height, moduleId;
    public boolean viewabilityEnabled, isMain, fullscreen;
    public HashMap<Integer, AdWebView2> webViews;
    public HashMap<Integer, VideoViewHolder> videoViews;
    public HashMap<Integer, Object> views, textViews, imageViews, containers, bitmaps;
    public View activeView;
    public MessageListener activeListener;
    public boolean destroyed;
    public HashMap<Integer, Object> editTextViews = new HashMap<>();
    public HashMap<Integer, Boolean> editableFlags = new HashMap<>();
    public ArrayList<ActionHandler> callbacks;
    public ArrayList<String> eventNames;
    public final ArrayList<MessageListener> listeners = new ArrayList<>();
    public final ArrayList<String> listenerNames = new ArrayList<>();
    public final HashMap<View, FriendlyObstructionPurpose> obstructions = new HashMap<>();
    public VideoView videoView;
    public Object loadedWebView;

    public AdContainer(Context context, String adSessionId) {
        super(context);
        this.context = context;
        this.adSessionId = adSessionId;
    }

    /** Whether a message is meant for this container (its id and ad session). */
    public boolean acceptsMessage(BridgeMessage message) {
        JsonMessage data = message.json;
        return data.getInt("container_id") == id && data.getString("ad_session_id").equals(adSessionId);
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {
        obstructions.put(view, purpose);
    }

    public void onWebViewLoaded(AdWebView2 webView, FriendlyObstructionPurpose purpose) {
        loadedWebView = webView;
        if (webView != null) addFriendlyObstruction(webView, purpose);
    }
}

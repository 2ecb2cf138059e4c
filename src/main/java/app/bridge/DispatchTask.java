/*
 * Runs one of many bridge and runtime jobs as a Runnable, where an integer kind picks the job and
 * two untyped operands carry its inputs. Most kinds take a BridgeMessage as the secondary operand,
 * read fields from its JSON data, do the work, and answer with a reply built on the same message.
 * The file-system kinds share one pattern: prepare the FileConfig, perform the operation, reply
 * with a success flag, then release the handler's Dispatcher. Any kind outside the handled range
 * falls through to the heartbeat check, which either stops a DbSource or re-posts its check task
 * after the controller's interval.
 */
package app.bridge;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.g4_2;
import androidx.emoji2.text.y_2;

import app.dialogs.DialogHolder;
import app.files.Dispatcher;
import util.CsvWriter;
import app.libinfo.DeferredAction;
import app.valvotec.loader.SliceInputStream;
import app.mediation.RewardEntry;
import app.mediation.RewardRegistry;
import app.network2.DataHolder;
import app.refresh.RefreshHolder;
import app.requests.SignalRequest;
import app.settings.AppRuntime;
import app.signals.SignalHolder;
import app.ui.ViewFinder;
import app.util.ErrorThrower;

import com.facebook.appevents.h_2;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Immutable once constructed, so a task can be handed to another thread or scheduler and run later
 * with the operands it was built with.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; values 0 through 27 have their own case and every other value
     * runs the heartbeat check.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind, and each case casts it without checking, so a task built
     * with a kind that doesn't match its operands fails with a ClassCastException when run.
     */
    public final Object primary;
    /**
     * Like primary, its expected type is fixed by kind; in most cases it is the BridgeMessage
     * being answered.
     */
    public final Object secondary;

    /**
     * Takes kind first; the other constructor stores the same three fields but takes kind last and
     * the operands in reverse order, so callers must match the argument order to the overload they
     * call.
     */
    public DispatchTask(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same result as the kind-first constructor, with secondary passed before primary.
     */
    public DispatchTask(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the prefix
     * test. A separator is appended to the base so a sibling like /data/ab is not treated as
     * inside /data/a. Example: folder /data/a and path /data/a/../b/x give target /data/b/x, which
     * fails the prefix test. A path equal to the folder itself also returns false, because the
     * prefix carries the trailing separator. getCanonicalPath can throw IOException, which reaches
     * the caller.
     */
    private static boolean isInsideFolder(String folder, String path) throws IOException {
        String base = new File(folder).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Used as the default branch of run. It first clears the source's pending reference, then
     * chooses one of three outcomes: timeout, pause, or another scheduled check.
     */
    private void checkHeartbeat() {
        DbSource source = (DbSource) this.primary;
        // Cleared before the initialization test, so it is reset even when the runtime is not
        // initialized and the method returns without rescheduling.
        source.pending = null;
        if (!AppRuntime.isInitialized()) {
            return;
        }
        Ac2Controller controller = AppRuntime.getConfig();
        y_2 heartbeat = (y_2) this.secondary;
        // A zero result from y_2.a() is counted as a timeout. It only acts when the controller's
        // heartbeat is enabled; otherwise control falls through to the pause and reschedule
        // branches.
        boolean timedOut = heartbeat.a() == 0;
        if (timedOut && controller.heartbeat.enabled) {
            // Resets the controller heartbeat before logging and stopping the source, so it is
            // cleared even if the logging below throws.
            controller.resetHeartbeat();
            DeferredAction deferred = new DeferredAction(19);
            deferred.appendText("Controller heartbeat timeout occurred. ");
            deferred.appendText("Timeout set to: " + heartbeat.b + " ms. ");
            deferred.appendText("Interval set to: " + controller.heartbeatIntervalMs + " ms. ");
            deferred.appendText("Heartbeat last reply: ");
            DataHolder lastReply = (DataHolder) source.lastReply;
            // The DeferredAction payload is read back as the StringBuilder that appendText filled,
            // so the last reply or the literal "null" is appended after the timeout and interval
            // text.
            StringBuilder log = (StringBuilder) deferred.payload;
            if (lastReply != null) {
                log.append(lastReply.toString());
            } else {
                log.append("null");
            }
            String message = log.toString();
            AppRuntime.getConfig().getLogger().log(message, 0, 0, true);
            // Stops the source after logging. Because no check task is posted in this branch, the
            // check loop ends here.
            source.stop();
        } else if (controller.paused) {
            source.stop();
        } else {
            // Re-posts the source's own check task, so while the controller is neither timed out
            // nor paused the check repeats every heartbeatIntervalMs.
            Scheduler.postDelayed((Runnable) source.checkTask, controller.heartbeatIntervalMs);
        }
    }

    @Override
    public final void run() {
        // Read once here and used as the target for every logError call in the cases below.
        CacheSnapshot cache = CacheSnapshot.instance;
        switch (this.kind) {
            case 0:
                try {
                    // Looks up the listener by the name held in secondary. With no match nothing
                    // happens, and any RuntimeException from the lookup or from the listener is
                    // swallowed.
                    EventListener listener = (EventListener) AppRuntime.getConfig().listeners.get((String) this.secondary);
                    if (listener != null) {
                        // The event is built from secondary as the name and primary as the value,
                        // the reverse of the constructor's operand order.
                        listener.onEvent(new ListenerEvent((String) this.secondary, (String) this.primary));
                        return;
                    }
                    return;
                } catch (RuntimeException unused) {
                    return;
                }
            case 1:
                String last = (String) this.secondary;
                // An empty string counts as failure and only calls onFailure on the holder; any
                // non-empty string goes to the success callback unchanged.
                if (!last.isEmpty()) {
                    ((SignalCallbacks) ((SignalHolder) ((SignalRequest) this.primary).holder).callbacks).onSuccess(last);
                    return;
                } else {
                    ((SignalHolder) ((SignalRequest) this.primary).holder).onFailure();
                    return;
                }
            case 2:
                PremiumPurchaseBinding requestHolder = (PremiumPurchaseBinding) this.primary;
                // Parses the JSON text in secondary into a RefreshMode and hands it to the
                // binding; parse errors are not caught here.
                RefreshMode mode = Controller.parseJson((String) this.secondary);
                requestHolder.setData(mode);
                return;
            case 3:
                ViewFinder provider = (ViewFinder) this.primary;
                // Same parse as the previous case, but the result goes to a ViewFinder through
                // update.
                RefreshMode modeConfig = Controller.parseJson((String) this.secondary);
                provider.update(modeConfig);
                return;
            case 4:
                WhiteTemplateListType listType = (WhiteTemplateListType) this.primary;
                // A new overlay is created on every run and replaces the listType's previous
                // reference, so running this twice adds two overlays to the container.
                listType.overlay = new TemplateOverlay(listType, (Context) this.secondary);
                // The overlay is a square of four density units. For example, density 2.5 gives a
                // 10 by 10 pixel view.
                int width = (int) (listType.density * 4.0f);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
                AdContainer container = listType.container;
                // The top margin pushes the overlay down to the container's bottom edge. With
                // container height 600 and density 2.5 the margin is 590, so rows 590 to 599 are
                // covered.
                params.setMargins(0, container.height - ((int) (listType.density * 4.0f)), 0, 0);
                params.gravity = 0;
                container.addView(listType.overlay, params);
                return;
            case 5:
                ViewActionHandler actionHandler = (ViewActionHandler) this.primary;
                AdContainer container2 = actionHandler.view_host;
                BridgeMessage message = (BridgeMessage) this.secondary;
                container2.getClass();
                JsonMessage json = message.data;
                int id = json.getInt("id");
                AdWebView2 webView = null;
                // Module WebViews already exist in the controller's module map and are reused;
                // otherwise a fresh AdWebView2 is created.
                boolean isModule = json.getBoolean("is_module");
                Ac2Controller controller = AppRuntime.getConfig();
                if (isModule) {
                    webView = (AdWebView2) controller.modules.get(json.getInt("module_id"));
                    // An unknown module_id is logged, and the container is still told the load
                    // finished, with a null WebView; nothing is stored and no reply is sent.
                    if (webView == null) {
                        DeferredAction deferred = new DeferredAction(19);
                        deferred.appendText("Module WebView created with invalid id");
                        deferred.logError(cache);
                        container2.onWebViewLoaded(webView, FriendlyObstructionPurpose.OTHER);
                        return;
                    }
                    AdWebView2 moduleWebView = webView;
                    // init must run before load, since it binds the message, id and container that
                    // load relies on.
                    moduleWebView.init(message, id, container2);
                    moduleWebView.load();
                } else {
                    try {
                        // A RuntimeException during creation disables the controller as a whole,
                        // not only this view. The container is then notified with the still-null
                        // WebView.
                        webView = AdWebView2.create(container2.context, message, id, container2);
                    } catch (RuntimeException e) {
                        DeferredAction deferred2 = new DeferredAction(19);
                        deferred2.appendText(e.toString() + ": during WebView initialization.");
                        deferred2.appendText(" Disabling AdColony.");
                        deferred2.logError(cache);
                        Controller.disable();
                        container2.onWebViewLoaded(webView, FriendlyObstructionPurpose.OTHER);
                        return;
                    }
                }
                // Stored under the same id in both maps, so the destroy case can remove it from
                // each.
                container2.webViews.put(id, webView);
                container2.views.put(id, webView);
                JsonMessage reply = new JsonMessage();
                // The reply always carries module_id, and adds mraid_module_id only when the
                // WebView is an AdSessionHost.
                h_2.l(webView.getWebViewModuleId(), reply, "module_id");
                if (webView instanceof AdSessionHost) {
                    h_2.l(((AdSessionHost) webView).getAdcModuleId(), reply, "mraid_module_id");
                }
                message.reply(reply).send();
                // Notification comes after the reply is sent, on the success path and on both
                // failure paths above.
                container2.onWebViewLoaded(webView, FriendlyObstructionPurpose.OTHER);
                return;
            case 6:
                ViewActionHandler actionHandler2 = (ViewActionHandler) this.primary;
                AdContainer container3 = actionHandler2.view_host;
                BridgeMessage message2 = (BridgeMessage) this.secondary;
                container3.getClass();
                int id2 = message2.data.getInt("id");
                Ac2Controller controller2 = AppRuntime.getConfig();
                // Both maps are cleared for this id even when only one of them had an entry.
                View removedView = (View) container3.views.remove(Integer.valueOf(id2));
                AdWebView2 removedWebView = (AdWebView2) container3.webViews.remove(Integer.valueOf(id2));
                // If either entry was missing, nothing is removed from the layout; g4_2.l is
                // called with the message id and the numeric id as text instead.
                if (removedWebView == null || removedView == null) {
                    g4_2 cacheManager = controller2.getAdManager();
                    String idString = "" + id2;
                    cacheManager.getClass();
                    g4_2.l(message2.id, idString);
                } else {
                    // A module WebView gives its module id back to the registry before the view
                    // leaves the layout.
                    if (removedWebView instanceof ModuleView) {
                        ModuleRegistry registry = controller2.getModuleRegistry();
                        ModuleView moduleView = (ModuleView) removedWebView;
                        registry.getClass();
                        registry.release(((AdWebView) moduleView).getAdcModuleId());
                    }
                    container3.removeView(removedWebView);
                }
                return;
            case 7:
                AdWebView webView2 = (AdWebView) this.primary;
                if (webView2.getEnableMessages()) {
                    // The secondary string is inserted into the JavaScript as an expression
                    // argument without escaping, so it must already be valid script text such as a
                    // JSON literal. The interface name is wrapped in single quotes and must not
                    // contain one.
                    webView2.evaluate("NativeLayer.dispatch_messages(ADC3_update(" + ((String) this.secondary) + "), '" + webView2.interfaceName + "');");
                    return;
                }
                // Messages sent while the WebView has messages disabled are dropped, not queued.
                return;
            case 8:
                EditorState request = (EditorState) this.primary;
                ColorPickerItemView adView = (ColorPickerItemView) ((ConcurrentHashMap) request.manager.c).get(((BridgeMessage) this.secondary).data.getString("id"));
                return;
            case 9:
                EditorState request2 = (EditorState) this.primary;
                ColorPickerItemView adView2 = (ColorPickerItemView) ((ConcurrentHashMap) request2.manager.c).get(((BridgeMessage) this.secondary).data.getString("id"));
                return;
            case 10: {
                g4_2 cacheManager2 = ((EditorState) this.primary).manager;
                BridgeMessage create = (BridgeMessage) this.secondary;
                cacheManager2.getClass();
                // Without an application context the request gets no reply and no container is
                // built.
                Context global = AppRuntime.appContext;
                if (global == null) {
                    return;
                }
                String adSessionId = create.data.getString("ad_session_id");
                AdContainer container4 = new AdContainer(global.getApplicationContext(), adSessionId);
                // All view maps and handler lists are created before anything else, because the
                // handlers registered below and the view cases reach into them.
                container4.textViews = new HashMap<>();
                container4.videoViews = new HashMap<>();
                container4.webViews = new HashMap<>();
                container4.imageViews = new HashMap<>();
                container4.containers = new HashMap<>();
                container4.bitmaps = new HashMap<>();
                container4.views = new HashMap<>();
                container4.callbacks = new ArrayList<>();
                container4.eventNames = new ArrayList<>();
                JsonMessage msgJson = create.data;
                // A transparent request sets background color 0, which is fully transparent ARGB.
                if (msgJson.getBoolean("transparent")) {
                    container4.setBackgroundColor(0);
                }
                container4.id = msgJson.getInt("id");
                container4.width = msgJson.getInt("width");
                container4.height = msgJson.getInt("height");
                container4.moduleId = msgJson.getInt("module_id");
                container4.viewabilityEnabled = msgJson.getBoolean("viewability_enabled");
                // Only id 1 starts as the main container. This may be reset below when an explicit
                // width is given.
                container4.isMain = container4.id == 1;
                Ac2Controller config = AppRuntime.getConfig();
                // A 0 by 0 size means "fill the screen": the size comes from the display's max
                // rect for fullscreen containers, or the normal rect otherwise, and no layout
                // params are set. Any other size gets fixed FrameLayout params, so a 0 by 300
                // request takes this branch with a width of 0.
                if (container4.width == 0 && container4.height == 0) {
                    Rect maxRect = container4.fullscreen ? config.getDisplay().getClass() != null ? DisplayUtils.getMaxRect() : DisplayUtils.getMaxRect() : config.getDisplay().getClass() != null ? DisplayUtils.getRect() : DisplayUtils.getRect();
                    container4.width = maxRect.width();
                    container4.height = maxRect.height();
                } else {
                    container4.setLayoutParams(new FrameLayout.LayoutParams(container4.width, container4.height));
                }
                ArrayList<ActionHandler> handlers1 = container4.callbacks;
                // Each ViewActionHandler is built with an index from 0 to 7 that matches the
                // action name registered with it, and the same index picks that handler's job in
                // its own dispatch. Reordering these pairs changes which job each action runs.
                ViewActionHandler handler1 = new ViewActionHandler(container4, 0);
                AppRuntime.registerAction("VideoView.create", handler1);
                handlers1.add(handler1);
                ArrayList<ActionHandler> handlers2 = container4.callbacks;
                ViewActionHandler handler2 = new ViewActionHandler(container4, 1);
                AppRuntime.registerAction("VideoView.destroy", handler2);
                handlers2.add(handler2);
                ArrayList<ActionHandler> handlers3 = container4.callbacks;
                ViewActionHandler handler3 = new ViewActionHandler(container4, 2);
                AppRuntime.registerAction("WebView.create", handler3);
                handlers3.add(handler3);
                ArrayList<ActionHandler> handlers4 = container4.callbacks;
                ViewActionHandler handler4 = new ViewActionHandler(container4, 3);
                AppRuntime.registerAction("WebView.destroy", handler4);
                handlers4.add(handler4);
                ArrayList<ActionHandler> handlers5 = container4.callbacks;
                ViewActionHandler handler5 = new ViewActionHandler(container4, 4);
                AppRuntime.registerAction("TextView.create", handler5);
                handlers5.add(handler5);
                ArrayList<ActionHandler> handlers6 = container4.callbacks;
                ViewActionHandler handler6 = new ViewActionHandler(container4, 5);
                AppRuntime.registerAction("TextView.destroy", handler6);
                handlers6.add(handler6);
                ArrayList<ActionHandler> handlers7 = container4.callbacks;
                ViewActionHandler handler7 = new ViewActionHandler(container4, 6);
                AppRuntime.registerAction("ImageView.create", handler7);
                handlers7.add(handler7);
                ArrayList<ActionHandler> handlers8 = container4.callbacks;
                ViewActionHandler handler8 = new ViewActionHandler(container4, 7);
                AppRuntime.registerAction("ImageView.destroy", handler8);
                handlers8.add(handler8);
                // Names are added in the same order the handlers were registered, so eventNames
                // and callbacks line up by position.
                container4.eventNames.add("VideoView.create");
                container4.eventNames.add("VideoView.destroy");
                container4.eventNames.add("WebView.create");
                container4.eventNames.add("WebView.destroy");
                container4.eventNames.add("TextView.create");
                container4.eventNames.add("TextView.destroy");
                container4.eventNames.add("ImageView.create");
                container4.eventNames.add("ImageView.destroy");
                container4.videoView = new VideoView(container4.context);
                // Visibility 8 is View.GONE, so the video view is attached but takes no space
                // until made visible.
                container4.videoView.setVisibility(8);
                container4.addView(container4.videoView);
                container4.setClipToPadding(false);
                if (container4.viewabilityEnabled) {
                    boolean advanced = msgJson.getBoolean("advanced_viewability");
                    // The first viewability check runs 200 ms after setup, and only when
                    // viewability is enabled in the request.
                    Scheduler.postDelayed(new ViewabilityCheck(container4, advanced, 0), 200L);
                }
                ((HashMap) cacheManager2.b).put(adSessionId, container4);
                // The container is already stored under the session id at this point. When width
                // is 0, a view registered under the same session id must exist to receive it; if
                // it doesn't, g4_2.l is called and no success reply is sent.
                if (create.data.getInt("width") == 0) {
                    ColorPickerItemView targetAdView = (ColorPickerItemView) ((ConcurrentHashMap) cacheManager2.c).get(adSessionId);
                    if (targetAdView == null) {
                        g4_2.l(create.id, adSessionId);
                        return;
                    }
                    targetAdView.container = container4;
                } else {
                    // An explicit width means this container is never the main one, even if its id
                    // is 1.
                    container4.isMain = false;
                }
                JsonMessage reply2 = new JsonMessage();
                h_2.m(reply2, "success", true);
                create.reply(reply2).send();
                return;
            }
            case 11:
                g4_2 cacheManager3 = ((EditorState) this.primary).manager;
                BridgeMessage destroy = (BridgeMessage) this.secondary;
                cacheManager3.getClass();
                String adSessionId2 = destroy.data.getString("ad_session_id");
                // Looks up the container by session id in the same map the create case filled.
                AdContainer container5 = (AdContainer) ((HashMap) cacheManager3.b).get(adSessionId2);
                // An unknown session id calls g4_2.l with the message id and the session id, and
                // nothing is torn down.
                if (container5 == null) {
                    g4_2.l(destroy.id, adSessionId2);
                    return;
                }
                cacheManager3.j(container5);
                return;
            case 12:
                Ac2Controller config2 = AppRuntime.getConfig();
                JsonMessage infoJson = config2.getInfo().data;
                JsonMessage configJson = new JsonMessage();
                h_2.j(infoJson, "os_name", "android");
                FileConfig sdField = AppRuntime.getConfig().getFileConfig();
                // The file path is the configured root path with a fixed name appended; the root
                // path must already end in a separator for this to form a child path.
                String filepath = (String) sdField.rootPath + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5";
                h_2.j(configJson, "filepath", filepath);
                h_2.h(configJson, "info", infoJson);
                h_2.l(0, configJson, "m_origin");
                ModuleRegistry registry2 = (ModuleRegistry) this.primary;
                // Post-increment: the message uses the registry's current nextId and the registry
                // moves on by one, so two consecutive runs send ids n and n+1.
                h_2.l(registry2.nextId++, configJson, "m_id");
                h_2.j(configJson, "m_type", "Controller.create");
                BridgeMessage controllerCreate = new BridgeMessage(configJson);
                try {
                    // A RuntimeException from initialization disables the controller, as in the
                    // WebView creation case, and no reply exists to send.
                    new WebViewInitializer((Context) this.secondary, controllerCreate).initialize();
                } catch (RuntimeException e2) {
                    DeferredAction deferred3 = new DeferredAction(19);
                    deferred3.appendText(e2.toString() + ": during WebView initialization.");
                    deferred3.appendText(" Disabling AdColony.");
                    deferred3.logError(cache);
                    Controller.disable();
                }
                return;
            case 13:
                ExportService rewardHolder = ((Ac2Controller) this.primary).rewardRegistry;
                JsonMessage msg = ((BridgeMessage) this.secondary).data;
                int amount = msg.getInt("reward_amount");
                String type = msg.getString("reward_name");
                boolean complete = msg.getBoolean("success");
                String zone = msg.getString("zone_id");
                ((RewardRegistry) rewardHolder).getClass();
                // The reward entry is found by zone id. With no entry or no callback, the message
                // is ignored.
                RewardEntry entry = RewardRegistry.findEntry(zone);
                if (entry != null && (entry.callback != null)) {
                    // onVideoComplete fires whenever a callback exists. The reward callback
                    // follows only when success is true, carrying the reward name, the amount and
                    // a fixed 1.
                    entry.callback.onVideoComplete();
                    if (complete) {
                        com.android.billingclient.api.i_2 rewardItem = new com.android.billingclient.api.i_2(type, amount, 1);
                        entry.callback.onUserEarnedReward(rewardItem);
                        return;
                    }
                    return;
                }
                return;
            case 14:
                JsonMessage bird = new JsonMessage();
                SessionInfo sessionData = (SessionInfo) this.primary;
                String runCommand = (String) this.secondary;
                JsonMessage data = new JsonMessage();
                // The inner data object is turned into a string and stored under message, so the
                // receiver gets nested JSON as text, not as an object.
                h_2.l(sessionData.sessionType, data, "session_type");
                h_2.j(data, "session_id", sessionData.sessionId);
                h_2.j(data, "event", runCommand);
                h_2.j(bird, "type", "iab_hook");
                h_2.j(bird, "message", data.toString());
                // Sent with id 0 under the controller's custom message type, as a new message and
                // not as a reply to anything.
                BridgeMessage opensdk = new BridgeMessage(0, bird, "CustomMessage.controller_send");
                opensdk.send();
                return;
            case 15:
                ResponseSender sender = (ResponseSender) this.primary;
                JsonMessage envelope = (JsonMessage) this.secondary;
                // The sender builds an envelope from the given JSON and it is sent right away;
                // nothing is kept for later.
                BridgeEnvelope queuePeek = sender.sender.build(envelope);
                queuePeek.send();
                return;
            case 16:
                DialogHolder dialogHolder = (DialogHolder) this.primary;
                // shown is set before show() is called, so it already reads true if show throws or
                // code run during show checks it.
                dialogHolder.shown = true;
                dialogHolder.dialog = ((AlertDialog.Builder) this.secondary).show();
                return;
            case 17:
                List<RefreshMode> modes = (List) ((RefreshHolder) this.primary).modes;
                // Appends, so repeated runs with the same mode add duplicates.
                modes.add((RefreshMode) this.secondary);
                return;
            case 18:
                Ac2Controller controller3 = (Ac2Controller) this.primary;
                WebViewInitializer runner = (WebViewInitializer) this.secondary;
                // The runner is prepared before the logger is flushed, so messages logged during
                // preparation are included in the flush.
                runner.prepare();
                DeferredLogger func = controller3.getLogger();
                func.flush();
                return;
            case 19:
                DispatchingRequestHandler handler9 = (DispatchingRequestHandler) this.primary;
                Dispatcher fn = handler9.dispatcher;
                BridgeMessage arg = (BridgeMessage) this.secondary;
                fn.getClass();
                JsonMessage data2 = arg.data;
                String filepath2 = data2.getString("filepath");
                String payload = data2.getString("data");
                // Any encoding other than exactly "utf8" selects the non-UTF-8 path in writeFile.
                boolean useUtf8 = data2.getString("encoding").equals("utf8");
                FileConfig cfg = AppRuntime.getConfig().getFileConfig();
                // The file config is prepared before the write, as in every file case below.
                cfg.prepare();
                JsonMessage responseData = new JsonMessage();
                try {
                    Dispatcher.writeFile(filepath2, payload, useUtf8);
                    h_2.m(responseData, "success", true);
                    arg.reply(responseData).send();
                } catch (IOException unused2) {
                    h_2.m(responseData, "success", false);
                    arg.reply(responseData).send();
                }
                // Every file case ends by releasing the handler's Dispatcher after its reply, on
                // success and on failure alike.
                Dispatcher.release(handler9.dispatcher);
                return;
            case 20:
                BridgeMessage msg5 = (BridgeMessage) this.secondary;
                String path = msg5.data.getString("filepath");
                File target = new File(path);
                DispatchingRequestHandler handler8 = (DispatchingRequestHandler) this.primary;
                handler8.dispatcher.getClass();
                AppRuntime.getConfig().getFileConfig().prepare();
                JsonMessage resp = new JsonMessage();
                // deleteFile's boolean result maps straight to the reply's success flag; no
                // exception handling is done here.
                if (Dispatcher.deleteFile(target)) {
                    h_2.m(resp, "success", true);
                    msg5.reply(resp).send();
                } else {
                    h_2.m(resp, "success", false);
                    msg5.reply(resp).send();
                }
                Dispatcher.release(handler8.dispatcher);
                return;
            case 21:
                DispatchingRequestHandler handler7 = (DispatchingRequestHandler) this.primary;
                Dispatcher fn2 = handler7.dispatcher;
                BridgeMessage arg2 = (BridgeMessage) this.secondary;
                fn2.getClass();
                String folder = arg2.data.getString("filepath");
                FileConfig cfg2 = AppRuntime.getConfig().getFileConfig();
                cfg2.prepare();
                JsonMessage result2 = new JsonMessage();
                // File.list returns null when the path is not a directory or cannot be read, which
                // is reported as success false. An existing empty directory gives an empty array
                // and a success reply with no entries.
                String[] names = new File(folder).list();
                if (names == null) {
                    h_2.m(result2, "success", false);
                    arg2.reply(result2).send();
                } else {
                    CsvWriter arr = h_2.e();
                    for (String name : names) {
                        JsonMessage entry2 = new JsonMessage();
                        h_2.j(entry2, "filename", name);
                        // Each name is joined to the folder to test whether it is a directory, so
                        // entries report is_folder alongside filename in the order list returned
                        // them.
                        boolean isDir = new File(ErrorThrower.joinPath(folder, name)).isDirectory();
                        h_2.m(entry2, "is_folder", isDir);
                        arr.add(entry2);
                    }
                    h_2.m(result2, "success", true);
                    h_2.i(result2, "entries", arr);
                    arg2.reply(result2).send();
                }
                Dispatcher.release(handler7.dispatcher);
                return;
            case 22:
                DispatchingRequestHandler handler6 = (DispatchingRequestHandler) this.primary;
                Dispatcher fn3 = handler6.dispatcher;
                BridgeMessage arg3 = (BridgeMessage) this.secondary;
                fn3.getClass();
                JsonMessage data3 = arg3.data;
                String filepath3 = data3.getString("filepath");
                String encoding = data3.getString("encoding");
                // Unlike the write case, a missing encoding is allowed here and falls back to the
                // non-UTF-8 read.
                boolean useUtf82 = encoding != null && encoding.equals("utf8");
                FileConfig cfg3 = AppRuntime.getConfig().getFileConfig();
                cfg3.prepare();
                JsonMessage result3 = new JsonMessage();
                try {
                    StringBuilder content = Dispatcher.readFile(filepath3, useUtf82);
                    h_2.m(result3, "success", true);
                    // The whole file content goes into one reply string, so the reply's size grows
                    // with the file.
                    h_2.j(result3, "data", content.toString());
                    arg3.reply(result3).send();
                } catch (IOException unused3) {
                    h_2.m(result3, "success", false);
                    arg3.reply(result3).send();
                }
                Dispatcher.release(handler6.dispatcher);
                return;
            case 23:
                DispatchingRequestHandler handler5 = (DispatchingRequestHandler) this.primary;
                Dispatcher fn4 = handler5.dispatcher;
                BridgeMessage arg4 = (BridgeMessage) this.secondary;
                fn4.getClass();
                JsonMessage data4 = arg4.data;
                String oldPath = data4.getString("filepath");
                String newPath = data4.getString("new_filepath");
                FileConfig cfg4 = AppRuntime.getConfig().getFileConfig();
                cfg4.prepare();
                JsonMessage result4 = new JsonMessage();
                try {
                    File source = new File(oldPath);
                    // renameTo reports failure through its return value instead of an exception,
                    // for example when the target folder does not exist. Both that and any thrown
                    // exception end in success false.
                    if (source.renameTo(new File(newPath))) {
                        h_2.m(result4, "success", true);
                        arg4.reply(result4).send();
                    } else {
                        h_2.m(result4, "success", false);
                        arg4.reply(result4).send();
                    }
                } catch (Exception unused4) {
                    h_2.m(result4, "success", false);
                    arg4.reply(result4).send();
                }
                Dispatcher.release(handler5.dispatcher);
                return;
            case 24:
                DispatchingRequestHandler handler4 = (DispatchingRequestHandler) this.primary;
                Dispatcher fn5 = handler4.dispatcher;
                BridgeMessage arg5 = (BridgeMessage) this.secondary;
                fn5.getClass();
                String path2 = arg5.data.getString("filepath");
                FileConfig cfg5 = AppRuntime.getConfig().getFileConfig();
                cfg5.prepare();
                JsonMessage result5 = new JsonMessage();
                try {
                    File entry3 = new File(path2);
                    // success is true whenever the check itself ran; whether the path exists is
                    // reported separately under result.
                    h_2.m(result5, "result", entry3.exists());
                    h_2.m(result5, "success", true);
                    arg5.reply(result5).send();
                } catch (Exception e3) {
                    h_2.m(result5, "result", false);
                    h_2.m(result5, "success", false);
                    arg5.reply(result5).send();
                    e3.printStackTrace();
                }
                Dispatcher.release(handler4.dispatcher);
                return;
            case 25:
                DispatchingRequestHandler handler3 = (DispatchingRequestHandler) this.primary;
                Dispatcher fn6 = handler3.dispatcher;
                BridgeMessage arg6 = (BridgeMessage) this.secondary;
                fn6.getClass();
                JsonMessage data5 = arg6.data;
                String input = data5.getString("filepath");
                FileConfig cfg6 = AppRuntime.getConfig().getFileConfig();
                cfg6.prepare();
                JsonMessage result6 = new JsonMessage();
                try {
                    int offset2 = data5.getInt("offset");
                    int size2 = data5.getInt("size");
                    boolean gzip = data5.getBoolean("gunzip");
                    String outPath = data5.getString("output_filepath");
                    FileInputStream rawStream = new FileInputStream(input);
                    // The slice limits reading to size bytes starting at offset in the file. When
                    // gunzip is set, decompression runs over that slice, so offset and size
                    // describe the compressed bytes.
                    SliceInputStream slice = new SliceInputStream(rawStream, offset2, size2);
                    InputStream stream = slice;
                    if (gzip) {
                        stream = new GZIPInputStream(slice, 1024);
                    }
                    // An empty output path returns the bytes in the reply; any other path streams
                    // them to that file and reports only the byte count.
                    if (outPath.equals("")) {
                        // available() is only used as the starting capacity; the loop below reads
                        // until end of stream whatever it returned.
                        StringBuilder sbHolder = new StringBuilder(stream.available());
                        byte[] chunk = new byte[1024];
                        while (true) {
                            int read = stream.read(chunk, 0, 1024);
                            if (read < 0) {
                                break;
                            }
                            // ISO-8859-1 maps each byte to exactly one char, so the string keeps
                            // every byte value, and size below equals the number of bytes read.
                            // Reading 2500 bytes gives chunks of 1024, 1024 and 452 and a size of
                            // 2500.
                            sbHolder.append(new String(chunk, 0, read, "ISO-8859-1"));
                        }
                        h_2.l(sbHolder.length(), result6, "size");
                        h_2.j(result6, "data", sbHolder.toString());
                    } else {
                        FileOutputStream writer = new FileOutputStream(outPath);
                        byte[] chunk2 = new byte[1024];
                        int total = 0;
                        while (true) {
                            int read2 = stream.read(chunk2, 0, 1024);
                            if (read2 < 0) {
                                break;
                            }
                            writer.write(chunk2, 0, read2);
                            // total counts the bytes written, which after decompression can differ
                            // from the requested size.
                            total += read2;
                        }
                        writer.close();
                        h_2.l(total, result6, "size");
                    }
                    stream.close();
                    h_2.m(result6, "success", true);
                    arg6.reply(result6).send();
                } catch (IOException unused5) {
                    h_2.m(result6, "success", false);
                    arg6.reply(result6).send();
                } catch (OutOfMemoryError unused6) {
                    DeferredAction deferred4 = new DeferredAction(19);
                    deferred4.appendText("Out of memory error - disabling AdColony.");
                    deferred4.logError(cache);
                    AppRuntime.getConfig().disable();
                    h_2.m(result6, "success", false);
                    arg6.reply(result6).send();
                }
                Dispatcher.release(handler3.dispatcher);
                return;
            case 26:
                DispatchingRequestHandler handler2 = (DispatchingRequestHandler) this.primary;
                Dispatcher fn7 = handler2.dispatcher;
                BridgeMessage arg7 = (BridgeMessage) this.secondary;
                fn7.getClass();
                JsonMessage data6 = arg7.data;
                String outDir = data6.getString("filepath");
                String bundlePath = data6.getString("bundle_path");
                // bundle_filenames gives one name per bundle entry, in the same order as the entry
                // headers, and each name is appended to the output folder.
                CsvWriter names2 = h_2.f(data6, "bundle_filenames");
                FileConfig cfg7 = AppRuntime.getConfig().getFileConfig();
                cfg7.prepare();
                JsonMessage result7 = new JsonMessage();
                // The label lets the loop's failure paths send their reply and jump past the
                // success reply while still reaching the Dispatcher release below.
                unpack:
                try {
                    File bundleFile = new File(bundlePath);
                    RandomAccessFile raf = new RandomAccessFile(bundleFile, "r");
                    byte[] ad2LogoBytes = new byte[32];
                    // The bundle starts with two ints: a value read as version, then the entry
                    // count that drives the loop.
                    int version = raf.readInt();
                    int count = raf.readInt();
                    // Collects each entry's fileSize in entry order; it is sent as file_sizes only
                    // when every entry unpacks.
                    CsvWriter sizes = new CsvWriter(19, 0);
                    byte[] copyChunk = new byte[1024];
                    int i = 0;
                    while (i < count) {
                        // Entry headers are 44 bytes each and follow the 8-byte bundle header
                        int header = i * 44 + 8;
                        // For entry i = 2 the header starts at byte 96. After the 32-byte block
                        // come three ints, which fill the 44-byte header.
                        raf.seek(header);
                        raf.read(ad2LogoBytes);
                        int offset3 = raf.readInt();
                        int dataSize = raf.readInt();
                        int fileSize = raf.readInt();
                        sizes.addSize(fileSize);
                        String fileName = "";
                        try {
                            // Names are joined to the output folder by plain concatenation, so
                            // outDir must end in a separator for the files to land inside it.
                            fileName = outDir + ((JSONArray) names2.items).get(i);
                        } catch (JSONException unused7) {
                            DeferredAction deferred5 = new DeferredAction(19);
                            deferred5.appendText("Couldn't extract file name at index ");
                            deferred5.appendInt(i);
                            deferred5.appendText(" unpacking ad unit bundle at ");
                            deferred5.appendText(bundlePath);
                            deferred5.logError(cache);
                            h_2.m(result7, "success", false);
                            arg7.reply(result7).send();
                            break unpack;
                        }
                        // Rejects any name that resolves outside the output folder once joined to
                        // it, for example one containing "..". Such a bundle gets success false
                        // and no later entries are written.
                        if (!isInsideFolder(outDir, fileName)) {
                            DeferredAction deferred6 = new DeferredAction(19);
                            deferred6.appendText("Invalid file name at index ");
                            deferred6.appendInt(i);
                            deferred6.appendText(" unpacking ad unit bundle at ");
                            deferred6.appendText(bundlePath);
                            deferred6.logError(cache);
                            raf.close();
                            h_2.m(result7, "success", false);
                            arg7.reply(result7).send();
                            break unpack;
                        }
                        // The file is positioned at the second int of the entry header, and
                        // fileSize bytes are copied from there.
                        raf.seek(dataSize);
                        FileOutputStream outStream = new FileOutputStream(fileName);
                        // The copy is split into whole 1024-byte chunks plus a remainder. A
                        // fileSize of 2500 gives 2 full chunks and 452 remaining bytes, and a
                        // fileSize of 1024 gives one chunk and a remainder of 0.
                        int chunkCount = fileSize / 1024;
                        int remainder = fileSize % 1024;
                        int j = 0;
                        while (j < chunkCount) {
                            raf.read(copyChunk, 0, 1024);
                            outStream.write(copyChunk, 0, 1024);
                            j++;
                        }
                        raf.read(copyChunk, 0, remainder);
                        outStream.write(copyChunk, 0, remainder);
                        outStream.close();
                        i++;
                    }
                    raf.close();
                    // The bundle file is deleted only after every entry was written, so a failed
                    // unpack leaves it in place.
                    bundleFile.delete();
                    h_2.m(result7, "success", true);
                    h_2.i(result7, "file_sizes", sizes);
                    arg7.reply(result7).send();
                } catch (IOException unused10) {
                    // Any IOException, from opening the bundle through writing an entry, is logged
                    // as a failure to open the bundle and answered with success false.
                    ErrorThrower.log(((StringBuilder) ErrorThrower.createMessage(19, "Failed to find or open ad unit bundle at path: ", bundlePath).payload).toString(), 0, 0, true);
                    h_2.m(result7, "success", false);
                    arg7.reply(result7).send();
                } catch (OutOfMemoryError unused11) {
                    DeferredAction deferred7 = new DeferredAction(19);
                    deferred7.appendText("Out of memory error - disabling AdColony.");
                    deferred7.logError(cache);
                    AppRuntime.getConfig().disable();
                    h_2.m(result7, "success", false);
                    arg7.reply(result7).send();
                }
                Dispatcher.release(handler2.dispatcher);
                return;
            case 27:
                DispatchingRequestHandler handler1 = (DispatchingRequestHandler) this.primary;
                Dispatcher fn8 = handler1.dispatcher;
                BridgeMessage arg8 = (BridgeMessage) this.secondary;
                fn8.getClass();
                String newFolder = arg8.data.getString("filepath");
                FileConfig cfg8 = AppRuntime.getConfig().getFileConfig();
                cfg8.prepare();
                JsonMessage result8 = new JsonMessage();
                try {
                    File folderHolder = new File(newFolder);
                    // mkdir creates only the last path component, so it returns false when the
                    // folder already exists or its parent is missing; both cases reply success
                    // false.
                    if (folderHolder.mkdir()) {
                        h_2.m(result8, "success", true);
                        arg8.reply(result8).send();
                    } else {
                        h_2.m(result8, "success", false);
                        arg8.reply(result8).send();
                    }
                } catch (Exception unused12) {
                    h_2.m(result8, "success", false);
                    arg8.reply(result8).send();
                }
                Dispatcher.release(handler1.dispatcher);
                return;
            default:
                // Any kind not listed above, including negative values, runs the heartbeat check,
                // which expects a DbSource in primary and a y_2 in secondary.
                checkHeartbeat();
                return;
        }
    }
}

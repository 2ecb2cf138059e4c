/*
 * Packs many unrelated callbacks into one final class. The kind field set by each constructor
 * decides which payload object is created or stored, and each interface method casts payload to
 * the type it needs. Kind 19 holds a StringBuilder used as a log message buffer: text goes in
 * through appendText and out through logError, and verifyAndRetry and handleRedirect use it for
 * their error reports. Other methods check a downloaded file's SHA-1 before finishing a launch,
 * list ads to restore, open redirect URLs, schedule menu steps on a handler, answer menu and pager
 * callbacks, and build services or digests on demand. A method called on an instance whose payload
 * has a different type fails with ClassCastException.
 */
package app.libinfo;

import app.util.ErrorThrower;

import app.bridge.AdContainer;
import app.bridge.AdController;
import app.bridge.AdWebView;
import app.bridge.AppConfig;
import app.bridge.BridgeMessage;
import app.bridge.BridgeTask;
import app.bridge.BridgeUtils;
import app.bridge.BuildFlags;
import app.bridge.CacheSnapshot;
import app.bridge.ColorPickerItemView;
import app.bridge.DestroyableView;
import app.bridge.JsonMessage;
import app.bridge.MessageHandler;
import app.bridge.MessageSource;

import app.bridge2.AutoScrollContinuation;

import app.builder.ValueBuilder;

import app.checks.Checks;

import app.common.Dependency;

import app.content.ClipPayloadBuilder;
import app.content.MenuHook;
import app.content.ModuleKey;

import util.CsvWriter;

import app.emoji.TextViewHelper;

import app.export.ExportService;

import app.flow.StateStream;

import app.fonts.FontEntry;

import app.hashing.DigestHolder;

import app.hints.HintState;

import app.image.HeaderReader;

import app.inject.InstanceSource;

import app.input.InputContentPayload;

import app.loader.BytesConverter;

import app.network2.DataHolder;

import app.provider.ObjectFactory;

import androidx.paging.LoadType;
import app.refresh.PagingHint;

import app.service.AssembledService;
import app.service.ServiceConfig;
import app.service.ServiceState;

import app.settings.TypeUtils;

import app.toolbar.ToolbarService;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import app.widget.ActionMenuView;
import app.widget.Toolbar;
import androidx.appcompat.widget.g4_2;
import androidx.appcompat.widget.l2_2;
import androidx.appcompat.widget.m1_2;
import androidx.appcompat.widget.n_2;
import androidx.fragment.app.p0_2;
import androidx.recyclerview.widget.k0_2;
import app.widget.ViewPager2;
import androidx.viewpager2.widget.k_2;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import popup.ArgumentsKt;
import popup.FeatureRunnable;
import popup.MenuEntry;
import popup.MenuEntryItem;
import popup.MenuModel;
import popup.PremiumPurchaseBinding;

// Shared helper whose behaviour and payload type are selected by kind.
public final class DeferredAction implements m1_2, l2_2, ArgumentsKt, BytesConverter, ToolbarService, MessageHandler, ObjectFactory, AutoScrollContinuation {
    /**
     * Volatile, so a value stored from one thread is seen by readers on other threads without
     * locking.
     */
    public static volatile DeferredAction instance = null;
    /**
     * Chooses the branch in the switch-based methods, which test only 4, 20 and 27; every other
     * kind falls to their default branches.
     */
    public int kind;
    /**
     * Set once by each constructor; its runtime type must match what the called method casts it
     * to, e.g. StringBuilder for kind 19 or AppConfig for verifyAndRetry.
     */
    public final Object payload;

    /**
     * Kind 10: wraps the context and owner in a DataHolder.
     */
    public DeferredAction(Context context, k0_2 owner) {
        this.kind = 10;
        this.payload = new DataHolder(context, owner);
    }

    /**
     * Builds the payload from the kind alone: 2 gets an ArrayDeque, 6 a ValueBuilder, 14 a
     * HintState given this instance, 17 a value built from the main Looper, 19 a StringBuilder,
     * and any other number an empty HashSet, which is the Set type LibraryVersionHeader expects.
     */
    public DeferredAction(int i) {
        this.kind = i;
        if (i != 2) {
            if (i != 6) {
                if (i == 14) {
                    this.payload = new HintState(this);
                } else if (i == 17) {
                    this.payload = com.bumptech.glide.c_2.q(Looper.getMainLooper());
                } else if (i != 19) {
                    this.payload = new HashSet();
                } else {
                    this.payload = new StringBuilder();
                }
            } else {
                this.payload = new ValueBuilder();
            }
        } else {
            this.payload = new ArrayDeque();
        }
    }

    /**
     * Kind 13: rejects a null view before wrapping it, so for this kind payload is never null.
     */
    public DeferredAction(TextView textView) {
        this.kind = 13;
        if (textView != null) {
            this.payload = new TextViewHelper(textView);
        } else {
            throw new NullPointerException("textView cannot be null");
        }
    }

    /**
     * Delegates to the two-argument constructor, so the result is the same kind-10 DataHolder and
     * the int has no effect.
     */
    public DeferredAction(Context context, k0_2 owner, int i) {
        this(context, owner);
        this.kind = 10;
    }

    /**
     * Stores any object under any kind without checks; the caller must pair them so later casts
     * succeed, e.g. an AdController with kind 20.
     */
    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Kind 11: from API 25 the payload is an InputContentPayload; on older releases it is a
     * fallback holder built from the same three values.
     */
    public DeferredAction(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 11;
        if (Build.VERSION.SDK_INT >= 25) {
            this.payload = new InputContentPayload(uri, clipDescription, uri2);
        } else {
            this.payload = new androidx.appcompat.app.c_2(uri, clipDescription, uri2, 6);
        }
    }

    /**
     * Kind 9: uses ClipPayloadBuilder from API 31 and ModuleKey below it, both built from the same
     * clip and int.
     */
    public DeferredAction(ClipData clipData, int i) {
        this.kind = 9;
        if (Build.VERSION.SDK_INT >= 31) {
            this.payload = new ClipPayloadBuilder(clipData, i);
        } else {
            this.payload = new ModuleKey(clipData, i);
        }
    }

    /**
     * Pairs with wrapBytes: the byte arrays this converter handles come back as ByteBuffer.
     */
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    /**
     * Payload must be an AppConfig. Hashes the stored controller file, and on a match, or when
     * BuildFlags.skipHashCheck is set, starts or finishes the launch; otherwise it logs the
     * mismatch and asks AppConfig to download again. A null appContext or a missing file counts as
     * a mismatch, because matches starts false.
     */
    @Override
    public final void verifyAndRetry(MessageSource source, BridgeMessage bridgeMessage, Map map) {
        AppConfig appConfig = (AppConfig) this.payload;
        String str = appConfig.controllerSha1;
        boolean matches = false;
        String str2 = "Downloaded controller sha1 does not match, retrying.";
        // Compare the SHA-1 of the stored controller file with the expected value.
        if (TypeUtils.appContext != null) {
            // The file name is fixed and the directory is the app's internal files directory, so
            // nothing is hashed until appContext has been set.
            File file = new File(TypeUtils.appContext.getFilesDir().getAbsolutePath() + "/adc3/7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
            if (file.exists()) {
                ThreadPoolExecutor threadPoolExecutor = BridgeUtils.executor;
                CacheSnapshot cacheSnapshot = CacheSnapshot.EXCEPTION;
                try {
                    MessageDigest instance = MessageDigest.getInstance("SHA1");
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        // Reads in 8 KB chunks so the file never has to fit in memory; read
                        // returns -1 at end of stream, which ends the loop.
                        byte[] buffer = new byte[8192];
                        try {
                            while (true) {
                                int read;
                                try {
                                    read = fileInputStream.read(buffer);
                                } catch (IOException e2) {
                                    // A read failure becomes an unchecked exception; the catch
                                    // below closes the stream and rethrows it, so it leaves this
                                    // method instead of leading to a retry.
                                    throw new RuntimeException("Unable to process file for MD5", e2);
                                }
                                if (read <= 0) {
                                    break;
                                }
                                instance.update(buffer, 0, read);
                            }
                            // BigInteger drops leading zero digits, so %40s left-pads to 40
                            // characters with spaces, which are then turned into zeros. For
                            // example, a digest starting with byte 0x00 gives 38 hex digits and
                            // gains two leading zeros. The comparison is case-sensitive against
                            // lowercase hex.
                            if (str.equals(String.format("%40s", new Object[]{new BigInteger(1, instance.digest()).toString(16)}).replace(' ', '0'))) {
                                matches = true;
                            }
                        } catch (Throwable th) {
                            // A close failure while another throwable is already in flight is only
                            // logged, so the original throwable is what propagates.
                            try {
                                fileInputStream.close();
                            } catch (IOException e3) {
                                DeferredAction deferredAction2 = new DeferredAction(19);
                                deferredAction2.appendText("Exception on closing MD5 input stream");
                                deferredAction2.logError(cacheSnapshot);
                            }
                            throw th;
                        }
                        // Closes the stream on the normal path; a failure here is logged at the
                        // EXCEPTION snapshot's level and does not change matches.
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            DeferredAction deferredAction = new DeferredAction(19);
                            deferredAction.appendText("Exception on closing MD5 input stream");
                            deferredAction.logError(cacheSnapshot);
                        }
                    } catch (FileNotFoundException unused) {
                        // If the file disappears between exists() and opening, matches stays
                        // false.
                        DeferredAction deferredAction3 = new DeferredAction(19);
                        deferredAction3.appendText("Exception while getting FileInputStream");
                        deferredAction3.logError(cacheSnapshot);
                    }
                } catch (NoSuchAlgorithmException unused2) {
                    DeferredAction deferredAction4 = new DeferredAction(19);
                    deferredAction4.appendText("Exception while getting Digest");
                    deferredAction4.logError(cacheSnapshot);
                }
            }
        }
        if (matches || BuildFlags.skipHashCheck) {
            // If neither flag is set, the launch is handed to a kind-3 BridgeTask posted through
            // BridgeUtils. If exactly one of started and initialized is set, neither this block
            // nor the next one runs.
            if (!appConfig.started && !appConfig.initialized) {
                BridgeUtils.post(new BridgeTask(appConfig, 3));
            }
            if (appConfig.started && appConfig.initialized) {
                // Reset before counting so an earlier pass does not add to the number the launch
                // waits on.
                appConfig.pendingCount = 0;
                Collection<ColorPickerItemView> values = (Collection<ColorPickerItemView>) ((ConcurrentHashMap) appConfig.adStore.c).values();
                for (ColorPickerItemView colorPickerItemView : values) {
                    // Only ads in state 5 are waited on. The state is read again under the ad's
                    // lock, and if it has reached 6 the writer runs at once instead of being
                    // stored as the listener, so a change between the outer check and the lock is
                    // not missed.
                    if (colorPickerItemView.state == 5) {
                        appConfig.pendingCount++;
                        CsvWriter writer = new CsvWriter(appConfig, 21);
                        boolean finished;
                        synchronized (colorPickerItemView) {
                            if (colorPickerItemView.state == 6) {
                                finished = true;
                            } else {
                                colorPickerItemView.listener = writer;
                                finished = false;
                            }
                        }
                        if (finished) {
                            writer.invoke();
                        }
                    }
                }
                // Every entry in the second store also counts, with a kind-20 DataHolder handed to
                // setOnDestroyListenerOrCall.
                for (DestroyableView destroyableView : (Collection<DestroyableView>) ((Map) appConfig.adStore.f).values()) {
                    appConfig.pendingCount++;
                    destroyableView.setOnDestroyListenerOrCall(new DataHolder(appConfig, 20));
                }
                // With nothing to wait for the launch completes at once; e.g. no state-5 ads and
                // an empty second store leave pendingCount at 0.
                if (appConfig.pendingCount == 0) {
                    appConfig.completeLaunch();
                }
            }
        } else {
            // newMessage(19, ...) yields a kind-19 instance, so its payload is the StringBuilder
            // holding the mismatch text.
            StringBuilder sb = (StringBuilder) ErrorThrower.newMessage(19, str2).payload;
            String sb2 = sb.toString();
            TypeUtils.instance().logger().log(sb2, 0, 1, false);
            appConfig.retryDownload();
        }
    }

    /**
     * Valid only on kind 19; logs the collected text with the snapshot's level and report flag and
     * leaves the buffer as it is.
     */
    public final void logError(CacheSnapshot cacheSnapshot) {
        String sb = ((StringBuilder) this.payload).toString();
        TypeUtils.instance().logger().log(sb, 0, cacheSnapshot.level, cacheSnapshot.report);
    }

    /**
     * Kind 20 answers a controller's request with a success reply. Every other kind treats payload
     * as BuildFlags and lists the ads that can be restored.
     */
    @Override
    public final void restoreAds() {
        String str = "ads_to_restore";
        String str2 = "id";
        String str3 = "";
        switch (this.kind) {
            case 20:
                AdController adController = (AdController) this.payload;
                // A controller that is also a BuildFlags gets no reply.
                if (!(adController instanceof BuildFlags)) {
                    JsonMessage jsonMessage = new JsonMessage();
                    com.facebook.appevents.h_2.m(jsonMessage, "success", true);
                    com.facebook.appevents.h_2.l(adController.getModuleId(), jsonMessage, str2);
                    BridgeMessage message = adController.getMessage();
                    // With no pending message the success JSON is built but not sent.
                    if (message != null) {
                        message.withData(jsonMessage).send();
                    }
                }
                return;
            default:
                BuildFlags adView = (BuildFlags) this.payload;
                // Once the module is initialized nothing is collected.
                if (!adView.getModuleInitialized()) {
                    CsvWriter csvWriter = new CsvWriter(19, 0);
                    g4_2 adStore = TypeUtils.instance().adStore();
                    adStore.getClass();
                    ArrayList arrayList = new ArrayList();
                    // Ads in states 4, 5 or 6 are skipped; an ad in any other state is reported.
                    for (ColorPickerItemView next : (Collection<ColorPickerItemView>) ((ConcurrentHashMap) adStore.c).values()) {
                        int i = next.state;
                        if (!(i == 4 || i == 5 || i == 6)) {
                            arrayList.add(next);
                        }
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ColorPickerItemView colorPickerItemView = (ColorPickerItemView) it.next();
                        JsonMessage entry = new JsonMessage();
                        com.facebook.appevents.h_2.j(entry, "ad_session_id", colorPickerItemView.adSessionId);
                        String adId = colorPickerItemView.adId;
                        // A null ad id becomes the empty string, so every entry carries the ad_id
                        // key.
                        if (adId == null) {
                            adId = str3;
                        }
                        com.facebook.appevents.h_2.j(entry, "ad_id", adId);
                        com.facebook.appevents.h_2.j(entry, "zone_id", colorPickerItemView.zoneId);
                        com.facebook.appevents.h_2.j(entry, "ad_request_id", colorPickerItemView.adRequestId);
                        csvWriter.append(entry);
                    }
                    // The list is stored under ads_to_restore even when no ad qualified.
                    com.facebook.appevents.h_2.i(adView.getInfo(), str, csvWriter);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 27 assembles an AssembledService from the holder's seven fields, cast in order a to g.
     * Any other kind returns a new DigestHolder around a fresh SHA-256 digest, so callers never
     * share digest state. A missing SHA-256 provider is rethrown unchecked.
     */
    @Override
    public final Object create() {
        switch (this.kind) {
            case 27:
                g4_2 holder = (g4_2) this.payload;
                return new AssembledService((InstanceSource) holder.a, (InstanceSource) holder.b, (InstanceSource) holder.c,
                        (InstanceSource) holder.d, (ServiceConfig) holder.e, (ServiceState) holder.f, (Dependency) holder.g);
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Payload must be an AdWebView. Returning false lets the WebView load the request itself, and
     * true means it was handled here. Requests that arrive before the module is initialized, null
     * requests and subframe requests are left to the WebView.
     */
    public final boolean handleRedirect(WebResourceRequest webResourceRequest) {
        AdWebView adWebView = (AdWebView) this.payload;
        if (!adWebView.getModuleInitialized()) {
            return false;
        }
        if (webResourceRequest == null || !webResourceRequest.isForMainFrame()) {
            return false;
        }
        Uri uri = null;
        // A redirect URL stored on the view wins; the request's own URL is used only as a
        // fallback.
        String redirectUrl = AdWebView.getRedirectUrl(adWebView);
        if (redirectUrl == null) {
            uri = null;
        } else {
            uri = Uri.parse(redirectUrl);
        }
        if (uri == null) {
            uri = webResourceRequest.getUrl();
        }
        // With no URL at all the case is logged and still reported as handled, so the WebView does
        // not navigate.
        if (uri == null) {
            DeferredAction message = new DeferredAction(19);
            message.appendText(Checks.concat(adWebView.adIdentifier(), "shouldOverrideUrlLoading called with null request url, with ad id: "));
            ErrorThrower.log(((StringBuilder) message.payload).toString(), 0, 0, true);
            return true;
        }
        // Opens the URL in an external viewer, then reports the redirect for this ad session to
        // the bridge, the session manager and the export service.
        BridgeUtils.launchIntent(new Intent("android.intent.action.VIEW", uri), false);
        JsonMessage jsonMessage = new JsonMessage();
        com.facebook.appevents.h_2.j(jsonMessage, "url", uri.toString());
        com.facebook.appevents.h_2.j(jsonMessage, "ad_session_id", adWebView.getAdSessionId());
        AdContainer parentContainer = adWebView.getParentContainer();
        // Container id 0 is used when the view has no parent container.
        new BridgeMessage(parentContainer != null ? parentContainer.containerId : 0, jsonMessage, "WebView.redirect_detected").send();
        TypeUtils.instance().sessionManager().notifyRedirect(adWebView.getAdSessionId());
        ExportService.report(adWebView.getAdSessionId());
        return true;
    }

    /**
     * Cancels only callbacks posted with this menu as their token, such as the delayed step that m
     * schedules.
     */
    @Override
    public final void e(MenuModel menuModel, MenuItem menuItem) {
        ((PremiumPurchaseBinding) this.payload).handler.removeCallbacksAndMessages(menuModel);
    }

    /**
     * The caller must pass a FontEntry; getCount reads the same type.
     */
    @Override
    public final boolean isSelected(Object obj) {
        return ((FontEntry) obj).selected;
    }

    /**
     * Kind 19 only: both append methods write into the message buffer that logError later emits.
     */
    public final void appendInt(int i) {
        ((StringBuilder) this.payload).append(i);
    }

    public final void appendText(String str) {
        ((StringBuilder) this.payload).append(str);
    }

    /**
     * Kind 6 only, where the int constructor created the ValueBuilder.
     */
    public final ValueBuilder getBuilder() {
        return (ValueBuilder) this.payload;
    }

    /**
     * Payload must be an InputStream. The reset in finally rewinds the stream to its mark even
     * when the reader throws, so the next reader sees the header bytes again. This needs a stream
     * that supports mark and was marked beforehand; otherwise reset throws IOException.
     */
    public final ImageHeaderParser.ImageType readImageType(HeaderReader reader) throws IOException {
        InputStream inputStream = (InputStream) this.payload;
        try {
            return reader.readType(inputStream);
        } finally {
            inputStream.reset();
        }
    }

    /**
     * Clears every pending callback on the handler and finds the entry whose menu is this same
     * instance, compared by identity. If one exists, it posts a FeatureRunnable 200 ms later with
     * the following entry, or with null when the match is last; e.g. with three entries and a
     * match at index 2, nextEntry is null. If no entry matches, nothing is posted.
     */
    @Override
    public final void m(MenuModel menuModel, MenuEntryItem menuEntryItem) {
        PremiumPurchaseBinding premiumPurchaseBinding = (PremiumPurchaseBinding) this.payload;
        premiumPurchaseBinding.handler.removeCallbacksAndMessages(null);
        int i = -1;
        int i3 = 0;
        while (true) {
            if (i3 >= premiumPurchaseBinding.entries.size()) {
                break;
            } else if (menuModel == ((MenuEntry) premiumPurchaseBinding.entries.get(i3)).menu) {
                i = i3;
                break;
            } else {
                i3++;
            }
        }
        if (i != -1) {
            int i4 = i + 1;
            MenuEntry nextEntry = i4 < premiumPurchaseBinding.entries.size() ? (MenuEntry) premiumPurchaseBinding.entries.get(i4) : null;
            Handler handler = premiumPurchaseBinding.handler;
            FeatureRunnable runnable = new FeatureRunnable(this, nextEntry, menuEntryItem, menuModel, 0);
            // menuModel is the token, so calling e with the same menu cancels this post before it
            // runs.
            handler.postAtTime(runnable, menuModel, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * ByteBuffer.wrap shares the array, so later changes to bytes show through the buffer.
     */
    @Override
    public final Object wrapBytes(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final int getCount(Object obj) {
        return ((FontEntry) obj).count;
    }

    /**
     * Kind 14 only. Among LoadType ordinals, 1 is PREPEND and 2 is APPEND, and each maps to the
     * flow of the matching PagingHint; REFRESH (0) has no hint flow and throws.
     */
    public final StateStream getHints(LoadType loadType) {
        Checks.requireNotNull(loadType, "loadType");
        int ordinal = loadType.ordinal();
        Object payload2 = this.payload;
        if (ordinal == 1) {
            return ((PagingHint) ((HintState) payload2).prepend).flow;
        }
        if (ordinal == 2) {
            return ((PagingHint) ((HintState) payload2).append).flow;
        }
        throw new IllegalArgumentException("invalid load type for hints");
    }

    /**
     * Kind 4 forwards the item to the ActionMenuView's click listener, whose payload is a Toolbar,
     * and returns true only if that toolbar's G handled it; a missing listener gives false. Other
     * kinds always return false.
     */
    @Override
    public final boolean onMenuAction(MenuModel menuModel, MenuItem menuItem) {
        boolean handled = false;
        switch (this.kind) {
            case 4:
                androidx.appcompat.widget.q_2 clickListener = ((ActionMenuView) this.payload).A;
                if (clickListener != null) {
                    DataHolder holder = (DataHolder) clickListener;
                    if (((Toolbar) holder.payload).G.a(menuItem)) {
                        handled = true;
                    } else {
                        ((Toolbar) holder.payload).getClass();
                    }
                }
                return handled;
            default:
                ((Toolbar) this.payload).getClass();
                return false;
        }
    }

    /**
     * Kind 4 passes the event to the view's callback when one is set. Other kinds treat payload as
     * a Toolbar and, unless its presenter reports m() as true, dispatch the prepare call to every
     * registered hook.
     */
    @Override
    public final void onMenuPrepared(MenuModel menuModel) {
        switch (this.kind) {
            case 4:
                ArgumentsKt callback = ((ActionMenuView) this.payload).v;
                if (callback != null) {
                    callback.onMenuPrepared(menuModel);
                    return;
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) this.payload;
                n_2 actionMenuPresenter = toolbar.a.t;
                boolean isShowing = false;
                if (actionMenuPresenter != null && actionMenuPresenter.m()) {
                    isShowing = true;
                }
                if (!isShowing) {
                    // CopyOnWriteArrayList iterates over a snapshot, so hooks added or removed
                    // during dispatch do not break the loop.
                    Iterator it = ((CopyOnWriteArrayList) toolbar.G.b).iterator();
                    while (it.hasNext()) {
                        MenuHook menuHook = (MenuHook) it.next();
                        ((p0_2) menuHook).a.dispatchPrepareOptionsMenu(menuModel);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Payload must be a k_2 and view a ViewPager2. Asks the handler's pager to move one item
     * forward with smooth scrolling, e.g. from item 3 to 4, but only when its r flag is set. It
     * returns true in every case, so callers cannot tell whether the page moved.
     */
    @Override
    public final boolean advancePage(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        k_2 viewPager2Handler = (k_2) this.payload;
        int currentItem = viewPager2.getCurrentItem();
        int i = currentItem + 1;
        ViewPager2 primaryViewPager = viewPager2Handler.f;
        if (primaryViewPager.r) {
            primaryViewPager.c(i, true);
        }
        return true;
    }
}

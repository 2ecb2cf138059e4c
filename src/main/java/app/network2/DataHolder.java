/*
 * Wraps one payload whose meaning is set by the integer kind each constructor stores. The many
 * interface methods each cast payload to the type they expect, so a method only works on an
 * instance built with that payload and otherwise throws ClassCastException. Font methods score
 * candidates with selectBestMatch and load the winner through a temporary file, and createTypeface
 * records the family in the map made by DataHolder(int), keyed by the typeface's native handle.
 * The launch handler copies controller details onto the config and queues a download when the
 * controller hash changed. Other members post gzipped JSON, name and write cache files, read
 * big-endian buffers, forward web and menu messages, and hold a float table.
 */
package app.network2;

import a1.j1_2;

import app.bridge.a1_2;
import app.bridge.c3_2;
import app.bridge.d2_2;
import app.bridge.d3_2;
import app.bridge.g1_2;
import app.bridge.g_2;
import app.bridge.h1_2;
import app.bridge.r0_2;
import app.bridge.t1_2;
import app.bridge.w1_2;
import app.bridge.z0_2;

import a7.f_2;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Base64;
import android.view.GestureDetector;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.q_2;
import androidx.appcompat.widget.y_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.k0_2;

import app.bridge2.a0_2;
import app.bridge2.u_2;
import app.bridge2.v_2;

import com.android.billingclient.api.r_2;
import com.bumptech.glide.load.data.k_2;
import com.facebook.appevents.h_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import popup.b0_2;
import popup.i0_2;
import popup.o_2;

import k0.m_2;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.json.JSONException;

import q2.j_2;
import q2.p_2;

import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView;

import y2.l_2;

import y4.e_2;
import y4.s_2;

public class DataHolder implements b0_2, q_2, l_2, j4.d_2, WebMessageListenerBoundaryInterface, c3_2, g_2, r_2, q7.a_2, v_2, c7.a_2 {
    /**
     * Tag telling which constructor filled payload; only toString reads it, choosing the JSON text
     * for kind 21.
     */
    public int kind;
    /**
     * Holds the single object the methods work on; its runtime type depends on the constructor
     * used.
     */
    public Object payload;

    public DataHolder(int i) {
        this.kind = i;
        // Kind 18 gets the record that getDatedRecord reads; every other kind gets the map that
        // createTypeface fills.
        if (i == 18) {
            this.payload = new z0_2();
        } else {
            this.payload = new ConcurrentHashMap();
        }
    }

    public DataHolder() {
        // The payload receives this instance while the constructor is still running.
        this.kind = 29;
        this.payload = new f_2(this);
    }

    public DataHolder(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    public DataHolder(int i, int i2) {
        this.kind = 4;
        // Builds i rows, each an m_2 made with i2, for getRow, getFloatValue and setFloatValue; i
        // of zero gives an empty table.
        m_2[] rows = new m_2[i];
        for (int i3 = 0; i3 < i; i3++) {
            rows[i3] = new m_2(i2);
        }
        this.payload = rows;
    }

    public DataHolder(a1_2 json, int i) {
        // The int argument is not read; the call delegates to the JSON constructor, which sets
        // kind 21.
        this(json);
    }

    public DataHolder(EditorMainMenuEpoxyRecyclerView editorMainMenuEpoxyRecyclerView) {
        // Delegates to DataHolder(Object, int), so the view becomes the payload with kind 22.
        this(editorMainMenuEpoxyRecyclerView, 22);
        this.kind = 22;
    }

    public DataHolder(Context context, k0_2 gestureListener) {
        this.kind = 7;
        // A null Handler makes the detector use the calling thread's Looper, so it must be built
        // on a thread that has one.
        this.payload = new GestureDetector(context, gestureListener, null);
    }

    public DataHolder(com.bumptech.glide.c_2 glide) {
        this.kind = 5;
        this.payload = glide;
    }

    public DataHolder(Object obj) {
        // Only the kind is set; obj is not stored, so payload stays null.
        this.kind = 24;
    }

    public DataHolder(ByteBuffer byteBuffer) {
        this.kind = 10;
        this.payload = byteBuffer;
        // Sets big-endian order on the caller's own buffer, so readUnsignedInt reads the most
        // significant byte first and the caller sees the changed order too.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Accepts only strings that start with "data:image" and whose header before the first comma
     * ends in ";base64", then Base64-decodes the text after that comma with default flags. Each
     * failed check throws IllegalArgumentException, tested in the order prefix, comma, base64
     * marker.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String str) {
        if (str.startsWith("data:image")) {
            // 44 is the code of ','; indexOf finds the first comma, so any later commas stay in
            // the decoded part.
            int indexOf = str.indexOf(44);
            if (indexOf != -1) {
                if (str.substring(0, indexOf).endsWith(";base64")) {
                    return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
                }
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        throw new IllegalArgumentException("Not a valid image data URL.");
    }

    /**
     * Scores each candidate as twice the distance between fontProps.n(candidate) and a target of
     * 700 when bit 1 of i is set or 400 otherwise, plus 1 when fontProps.f(candidate) differs from
     * bit 2 of i, and returns the lowest scorer. Example: with i = 3 the target is 700 and true; a
     * candidate giving 400 and true scores 600, one giving 700 and false scores 1, so the second
     * wins. Equal scores keep the earlier entry because the comparison is strict; an empty array
     * returns null.
     */
    public static Object selectBestMatch(Object[] objArr, int i, p_2 fontProps) {
        int i2 = (i & 1) == 0 ? 400 : 700;
        boolean z = (i & 2) != 0;
        Object obj = null;
        int i3 = Integer.MAX_VALUE;
        for (Object obj2 : objArr) {
            int abs2 = (Math.abs(fontProps.n(obj2) - i2) * 2) + (fontProps.f(obj2) == z ? 0 : 1);
            if (obj == null || i3 > abs2) {
                i3 = abs2;
                obj = obj2;
            }
        }
        return obj;
    }

    /**
     * Stamps the record's a field with the current time only on the first call, so later calls
     * return the same date; the payload must be the kind-18 record.
     */
    public final z0_2 getDatedRecord() {
        z0_2 record = (z0_2) this.payload;
        if (record.a == null) {
            record.a = new Date(System.currentTimeMillis());
        }
        return (z0_2) this.payload;
    }

    // Handles the launch server response and decides whether the controller has to be downloaded.
    @Override
    public final void b(d3_2 result, g1_2 message, Map map) {
        // The payload is a t1_2 whose b field holds the config object that every branch below
        // reads and updates.
        w1_2 appConfig = ((t1_2) this.payload).b;
        boolean enabled;
        // A false n flag skips all parsing and ends in appConfig.d() at the bottom.
        if (result.n) {
            a1_2 launchResponse = h_2.c(result.m, "Parsing launch response");
            appConfig.l();
            h_2.j(launchResponse, "sdkVersion", "4.8.0");
            // Passes the parsed response with a path formed from the config's base directory and a
            // fixed file name; the same path is deleted below if reading the controller fields
            // fails.
            h_2.y(launchResponse, ((String) appConfig.h.a) + "026ae9c9824b3e483fa6c71fa88f57ae27816141");
            // Stays true unless a stored earlier response carries the same controller sha1.
            boolean needsDownload = true;
            try {
                // Any exception from here, such as a missing "controller" object, skips the
                // remaining assignments and deletes the file named above, leaving the earlier
                // values of w, x and y in place.
                a1_2 controller = launchResponse.n("controller");
                appConfig.w = controller.q("url");
                appConfig.x = controller.q("sha1");
                appConfig.y = launchResponse.q("status");
                appConfig.i(launchResponse);
                List pending = a6.l_2.a;
                boolean hasPending;
                // The size is read under the list's own lock, and a6.l_2.a() is called only when
                // the list held entries.
                synchronized (pending) {
                    hasPending = pending.size() != 0;
                }
                if (hasPending) {
                    a6.l_2.a();
                }
            } catch (Exception unused) {
                try {
                    new File(((String) appConfig.h.a) + "026ae9c9824b3e483fa6c71fa88f57ae27816141").delete();
                } catch (Exception unused2) {
                }
            }
            // A "disable" status turns the handler off unless d2_2.F is set: it deletes the second
            // fixed-name file under the base directory, logs, and calls a6.d_2.f() before taking
            // the disabled branch.
            if (appConfig.y.equals("disable") && !d2_2.F) {
                try {
                    new File(((String) appConfig.h.a) + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5").delete();
                } catch (Exception unused3) {
                }
                c8.d_2.p().n().c(((StringBuilder) j1_2.u(19, "Launch server response with disabled status. Disabling AdColony ", "until next launch.").b).toString(), 0, 1, true);
                a6.d_2.f();
                enabled = false;
            } else if (!appConfig.w.equals("") && !appConfig.y.equals("") || d2_2.F) {
                enabled = true;
            } else {
                j1_2.x(((StringBuilder) j1_2.u(19, "Missing controller status or URL. Disabling AdColony until next ", "launch.").b).toString(), 0, 0, true);
                enabled = false;
            }
            if (enabled) {
                // With appConfig.F set, the download is skipped only when a previous response
                // exists and its controller sha1 equals the new one; without F the download always
                // happens.
                if (appConfig.F) {
                    a1_2 previous = appConfig.t;
                    if (previous != null && previous.n("controller").q("sha1").equals(launchResponse.n("controller").q("sha1"))) {
                        needsDownload = false;
                    } else {
                        j1_2.x(((StringBuilder) j1_2.t(19, "Controller sha1 does not match, downloading new controller.").b).toString(), 0, 1, true);
                    }
                }
                if (needsDownload) {
                    a1_2 jsonMessage = new a1_2();
                    h_2.j(jsonMessage, "url", appConfig.w);
                    h_2.j(jsonMessage, "filepath", ((String) appConfig.h.a) + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                    // Queues a "WebServices.download" message carrying the controller URL and the
                    // target file path, with a ud.c_2 callback built around the config.
                    appConfig.b.a(new d3_2(new g1_2(0, jsonMessage, "WebServices.download"), new ud.c_2(appConfig, 21)));
                }
                // The response is kept as t, so the next launch response compares its sha1 against
                // this one.
                appConfig.t = launchResponse;
                return;
            }
            // When not enabled, the handler logs and calls j() only if F is false; with F set it
            // returns without further action.
            if (!appConfig.F) {
                c8.d_2.p().n().c(((StringBuilder) j1_2.u(19, "Incomplete or disabled launch server response. ", "Disabling AdColony until next launch.").b).toString(), 0, 0, false);
                appConfig.j();
                return;
            }
            return;
        }
        appConfig.d();
    }

    @Override
    public final void c(o_2 menu, boolean z) {
        // Menus of type i0_2 get k().c(false) first; the event is then passed to the presenter's
        // callback e when one is set.
        if (menu instanceof i0_2) {
            menu.k().c(false);
        }
        b0_2 callback = ((n_2) this.payload).e;
        if (callback != null) {
            callback.c(menu, z);
        }
    }

    @Override
    public final Object create() {
        // Reads fields c and d from the h0.b_2 payload and builds a new y6.n_2 on each call;
        // nothing is cached.
        h0.b_2 holder = (h0.b_2) this.payload;
        return new y6.n_2((y6.r_2) holder.c, (x2.d_2) holder.d);
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e(int i, Object obj) {
        // Every code i is passed to setResultCode unchanged; for codes 6 to 8, obj is only cast to
        // Throwable.
        if (i >= 6 && i <= 8) {
            Throwable th = (Throwable) obj;
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(i);
    }

    /**
     * Always runs the i5.f_2 step first, then sets up the message channel at most once per web
     * view, since z is checked before setup and set after it.
     */
    public final void flush(String url) {
        new i5.f_2((r0_2) this.payload, 18).t();
        if (url != null) {
            r0_2 adWebView = (r0_2) this.payload;
            if (adWebView.z == null) {
                WebMessagePort[] ports = adWebView.createWebMessageChannel();
                i5.f_2 channel = new i5.f_2(ports, 17);
                // Port 0 stays with the app and gets the callback; port 1 is transferred to the
                // page in the empty-data message, posted with url as the target origin.
                WebMessagePort webMessagePort = (WebMessagePort) di.a_2.n1(0, ports);
                if (webMessagePort != null) {
                    webMessagePort.setWebMessageCallback(new e_2(adWebView, 2));
                }
                adWebView.postWebMessage(new WebMessage("", new WebMessagePort[]{(WebMessagePort) di.a_2.n1(1, ports)}), Uri.parse(url));
                // Storing the channel wrapper in z prevents a second channel on later calls.
                adWebView.z = channel;
            }
            return;
        }
        // A null url skips channel setup and only logs the failure.
        j1_2.x(((StringBuilder) j1_2.t(19, "ADCWebViewModule: initializeEventMessaging failed due to url = null").b).toString(), 0, 1, true);
    }

    /**
     * Sends body, encoded with charset h1_2.a, as a gzip-compressed JSON POST to the payload URL.
     * Only the response code is read, and requesting it makes the request go out; the response
     * body is discarded.
     */
    public final void postGzippedJson(String body) throws IOException {
        HttpURLConnection connection = null;
        GZIPOutputStream gzipStream = null;
        DataOutputStream dataStream = null;
        boolean dataStreamClosed = false;
        try {
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(((URL) this.payload).openConnection());
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            gzipStream = new GZIPOutputStream(connection.getOutputStream());
            dataStream = new DataOutputStream(gzipStream);
            dataStream.write(body.getBytes(h1_2.a));
            // Closing the data stream also finishes the gzip stream beneath it, so the gzip
            // trailer is written before the response code is requested.
            dataStream.close();
            // The flag stops the error path from closing the data stream a second time.
            dataStreamClosed = true;
            connection.getResponseCode();
        } catch (Throwable th) {
            // On any failure the streams and the connection are closed and the original throwable
            // is rethrown; an exception from one of these cleanup calls replaces it.
            if (dataStream != null && !dataStreamClosed) {
                dataStream.close();
            }
            if (gzipStream != null) {
                gzipStream.close();
            }
            if (connection != null) {
                if (connection.getInputStream() != null) {
                    connection.getInputStream().close();
                }
                connection.disconnect();
            }
            throw th;
        }
        gzipStream.close();
        if (connection.getInputStream() != null) {
            connection.getInputStream().close();
        }
        connection.disconnect();
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Declares the single feature this listener supports to the web view support library.
        return new String[]{"WEB_MESSAGE_LISTENER"};
    }

    /**
     * Picks the best file entry of familyEntry for style i through selectBestMatch and loads it
     * from its resource id. The typeface is cached in j_2.b under a key built from the resources,
     * id, name and style, and familyEntry is recorded in the payload map under the typeface's
     * native handle. Returns null when the family has no entries or loading fails.
     */
    public Typeface createTypeface(Context context, p2.e_2 familyEntry, Resources resources, int i) {
        i5.f_2 matcher = new i5.f_2(this, 8);
        p2.f_2 fileEntry = (p2.f_2) selectBestMatch(familyEntry.a, i, matcher);
        if (fileEntry == null) {
            return null;
        }
        int i2 = fileEntry.f;
        String str = fileEntry.a;
        Typeface typeface = j_2.a.loadTypefaceFromResource(context, resources, i2, str, i);
        if (typeface != null) {
            String key = j_2.b(resources, i2, str, 0, i);
            j_2.b.put(key, typeface);
        }
        long j = 0;
        if (typeface != null) {
            try {
                // Reads the private native_instance field by reflection; if the field is missing
                // or inaccessible the handle stays 0 and the family is not recorded.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                j = ((Number) declaredField.get(typeface)).longValue();
            } catch (IllegalAccessException | NoSuchFieldException unused) {
            }
        }
        // The payload must be the ConcurrentHashMap from DataHolder(int) with a kind other than
        // 18; the long key is boxed to Long.
        if (j != 0) {
            ((ConcurrentHashMap) this.payload).put(j, familyEntry);
        }
        return typeface;
    }

    @Override
    public final u_2 i(a0_2 factory) {
        // The factory argument is not read; each call returns a new c7.b_2 over the payload's
        // asset manager and this instance.
        return new c7.b_2((AssetManager) this.payload, this);
    }

    /**
     * Returns null for an empty array; otherwise opens the best font's a URI through the content
     * resolver and loads it through loadTypefaceFromStream. An IOException yields null, and the
     * stream is passed to com.bumptech.glide.d_2.q in finally, even when it is null.
     */
    public Typeface loadTypefaceFromFonts(Context context, v2.h_2[] fonts, int i) {
        if (fonts.length < 1) {
            return null;
        }
        v2.h_2 selectFont = selectFont(i, fonts);
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(selectFont.a);
            return loadTypefaceFromStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            com.bumptech.glide.d_2.q(inputStream);
        }
    }

    @Override
    public final boolean k(o_2 menu) {
        // Returns false without further work when menu is the presenter's own c menu. Otherwise
        // menu must be an i0_2: its A.a is stored into y, and the callback's answer is returned,
        // or false when there is no callback.
        n_2 presenter = (n_2) this.payload;
        o_2 ownMenu = presenter.c;
        if (menu == ownMenu) {
            return false;
        }
        presenter.y = ((i0_2) menu).A.a;
        b0_2 callback = presenter.e;
        if (callback != null) {
            return callback.k(menu);
        }
        return false;
    }

    public Typeface loadTypefaceFromStream(Context context, InputStream inputStream) {
        // Copies the stream to a temporary file because Typeface.createFromFile needs a path; the
        // file is deleted in finally whether or not loading worked, and a failed copy or a
        // RuntimeException gives null.
        File tempFile = com.bumptech.glide.d_2.C(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!com.bumptech.glide.d_2.s(tempFile, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    @Override
    public final k_2 m(AssetManager assetManager, String str) {
        return new k_2(assetManager, str, 1);
    }

    public Typeface loadTypefaceFromResource(Context context, Resources resources, int i, String str, int i2) {
        // Same temporary-file steps as loadTypefaceFromStream, but the file is filled from
        // resource id i; str and i2 are not read.
        File tempFile = com.bumptech.glide.d_2.C(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!com.bumptech.glide.d_2.r(tempFile, resources, i)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) throws JSONException {
        x4.d_2 webMessage;
        // Wraps each incoming port as a y_2, keeping their order, so the message exposes them to
        // the handler.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) am.a_2.n(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        y_2[] portWrappers = new y_2[ports.length];
        for (int i = 0; i < ports.length; i++) {
            portWrappers[i] = new y_2(ports[i]);
        }
        // When s_2.d.b() is true the payload is read by type: 0 gives a string, 1 gives an array
        // buffer, and any other type yields no message, so nothing is dispatched. Otherwise the
        // getData string is used.
        if (s_2.d.b()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) am.a_2.n(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            webMessage = type != 0 ? type != 1 ? null : new x4.d_2(webMessagePayloadBoundaryInterface.getAsArrayBuffer(), portWrappers) : new x4.d_2(webMessagePayloadBoundaryInterface.getAsString(), portWrappers);
        } else {
            webMessage = new x4.d_2(webMessageBoundaryInterface.getData(), portWrappers);
        }
        if (webMessage != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) am.a_2.n(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            y4.n_2 peer = (y4.n_2) replyProxy.getOrCreatePeer(new y4.m_2(replyProxy, 0));
            // The payload's a field picks the handler: 0 goes to onHandleInvocation and any other
            // value to onHandleCallback, both with the same view, message, origin, main-frame flag
            // and reply peer.
            com.unity3d.services.core.webview.a_2 listener = (com.unity3d.services.core.webview.a_2) this.payload;
            switch (listener.a) {
                case 0:
                    listener.b.onHandleInvocation(webView, webMessage, uri, z, peer);
                    return;
                default:
                    listener.b.onHandleCallback(webView, webMessage, uri, z, peer);
                    return;
            }
        }
    }

    /**
     * Same scoring as createTypeface, with ud.c_2 supplying the compared values for v2.h_2
     * entries.
     */
    public v2.h_2 selectFont(int i, v2.h_2[] fonts) {
        ud.c_2 matcher = new ud.c_2(this, 8);
        return (v2.h_2) selectBestMatch(fonts, i, matcher);
    }

    public final float getFloatValue(int i, int i2) {
        // Works only on the kind-4 table; i picks the row and i2 the cell, and an index out of
        // range throws ArrayIndexOutOfBoundsException.
        return ((Float[]) ((m_2[]) this.payload)[i].b)[i2];
    }

    public final m_2 getRow(int i) {
        return ((m_2[]) this.payload)[i];
    }

    public final long readUnsignedInt() {
        // Masking with 4294967295 keeps the four bytes unsigned: bytes FF FF FF FF read as -1 and
        // return 4294967295. Reading advances the position by 4 and throws
        // BufferUnderflowException when fewer than 4 bytes remain.
        return ((ByteBuffer) this.payload).getInt() & 4294967295L;
    }

    public final void setFloatValue(float f, int i, int i2) {
        ((Float[]) ((m_2[]) this.payload)[i].b)[i2] = Float.valueOf(f);
    }

    @Override
    public final String toString() {
        // Kind 21 prints the JSON payload; every other kind uses Object's identity text.
        switch (this.kind) {
            case 21:
                return ((a1_2) this.payload).toString();
            default:
                return super.toString();
        }
    }

    public final void processPurchases(com.android.billingclient.api.j_2 billingResult, List list) {
        // Both arguments go through yc.g_2.f before being bundled into the result passed to the
        // payload's W.
        yc.g_2.f(billingResult);
        yc.g_2.f(list);
        com.android.billingclient.api.s_2 purchasesResult = new com.android.billingclient.api.s_2(billingResult, list);
        ((sk.r_2) this.payload).W(purchasesResult);
    }

    public final void advancePosition(int i) {
        // Moves the read position by i bytes, or backwards when i is negative; Buffer.position
        // throws IllegalArgumentException when the result is below 0 or past the limit.
        ByteBuffer buffer = (ByteBuffer) this.payload;
        ((Buffer) buffer).position(buffer.position() + i);
    }

    public final File getNetworkCacheDir() {
        // A regular file at the cache path is deleted so the directory can be created there; the
        // mkdirs result is not checked.
        File file = new File(((Context) ((androidx.core.app.h_2) this.payload).b).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final File writeCacheFile(String str, InputStream inputStream, FileFormat fileFormat) throws IOException {
        // The name is built with the temporary flag set. Data is copied in 1024-byte chunks and
        // flushed, and both the output file and the input stream are closed on every path,
        // including failures.
        File file = new File(getNetworkCacheDir(), buildCacheFileName(str, fileFormat, true));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read != -1) {
                        fileOutputStream.write(bArr, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * Strips every non-word character from str, then limits the result to 242 characters minus the
     * extension length. Example: for ".json" with z false the limit is 237; a longer stripped
     * string is replaced by its 32-character hex MD5 digest, or cut to 237 characters if MD5 is
     * unavailable.
     */
    public static String buildCacheFileName(String str, FileFormat fileFormat, boolean z) {
        String extension = fileFormat.extension;
        if (z) {
            // With z true the extension becomes j1_2.g(".temp", extension), and the length limit
            // shrinks accordingly.
            extension = j1_2.g(".temp", extension);
        }
        String replaceAll = str.replaceAll("\\W+", "");
        int length = 242 - extension.length();
        if (replaceAll.length() > length) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] digest = messageDigest.digest(replaceAll.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // For a Byte argument, "%02x" prints negative values as their unsigned byte
                    // form, so each of the 16 digest bytes gives exactly two lowercase hex digits.
                    sb.append(String.format("%02x", Byte.valueOf(b)));
                }
                replaceAll = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                replaceAll = replaceAll.substring(0, length);
            }
        }
        return u0.d_2.j("lottie_cache_", replaceAll, extension);
    }

    /**
     * Keeps only the "payload" child of json, or a new empty object when json is null, and stamps
     * heartbeatLastTimestamp on it with the current date formatted by z0_2.e.
     */
    public DataHolder(a1_2 json) {
        this.kind = 21;
        a1_2 payloadJson;
        if (json != null) {
            payloadJson = json.n("payload");
        } else {
            payloadJson = new a1_2();
        }
        this.payload = payloadJson;
        h_2.j(payloadJson, "heartbeatLastTimestamp", z0_2.e.format(new Date()));
    }
}

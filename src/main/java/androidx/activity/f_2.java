/*
 * Bundles many unrelated small jobs into one Runnable. The int given at construction picks a
 * branch of the switch in run. That branch casts the stored object to the type it needs and acts
 * on it. The jobs range from view, drawable and scroll updates to database change checks,
 * background work delegation, ad-view teardown and bridge message sends. Branches 9, 20 and 23
 * call the helpers b, c and d, and the other branches do their work inline. Helper c posts new f_2
 * tasks with branch 17 for the web views it retires, so the class also schedules its own work.
 */
package androidx.activity;

import app.bridge.AdContainer;
import app.bridge.AdViewCallback;
import app.bridge.AdViewListener;
import app.bridge.AdViewSession;
import app.bridge.AdWebView;
import app.bridge.AdWebView2;
import app.bridge.AdWebViewClient;
import app.bridge.AppConfig;
import app.bridge.AppOptions;
import app.bridge.BridgeMessage;
import app.bridge.BridgeSupport;
import app.bridge.BridgeTask;
import app.bridge.DbSource;
import app.bridge.InterstitialAd;
import app.bridge.JsonMessage;
import app.bridge.LogMetadata;
import app.bridge.MessageListener;
import app.bridge.MessageRouter;
import app.bridge.ReadySignal;
import app.bridge.RefreshState;
import app.bridge.Scheduler;
import app.bridge.VideoViewHolder;
import app.settings.TypeUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import app.widget.ActionMenuView;
import app.widget.Toolbar;
import androidx.appcompat.widget.g4_2;
import androidx.appcompat.widget.x1_2;
import androidx.appcompat.widget.y_2;
import app.widget.AndroidComposeView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.f0_2;
import app.widget.ViewPager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import functions.LoadMoreListener;
import collection.ObserverIterator;
import collection.ObserverMap;
import app.network2.DataHolder;
import constraints.ConstraintsTracker;
import drag.DragController;
import drawable.ToggleDrawable;
import events.Event;
import events.EventDispatcher;
import futures.ResultFuture;
import jobs.WorkRuntime;
import logging.LogBuffer;
import specs.WorkSpecRecord;
import sqlite.DatabaseWrapper;
import support.CommonUtils;
import tracking.ObserverEntry;
import tracking.TableChangeTracker;
import ui.ViewFinder;

import com.adcolony.sdk.AdColonyAdViewActivity;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.d0_2;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;

/** Runs one of several deferred actions, selected by {@link #a}, against {@link #b}. */
public final class f_2 implements Runnable {
    /**
     * Branch selector: values 0 through 28 pick a case in run, and any other value falls to the
     * default branch, which rebuilds a MediaView.
     */
    public final int a;
    /**
     * Target of the chosen branch; branches cast it without checking, so a mismatched type fails
     * with ClassCastException when the task runs, not when it is built.
     */
    public final Object b;

    /**
     * Both constructors store the same two fields and differ only in argument order; c below uses
     * the object-first form when it posts branch 17.
     */
    public f_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // An IllegalStateException with exactly the post-onSaveInstanceState message is
                // swallowed, so a call that arrives after state was saved is dropped; any other
                // IllegalStateException still propagates.
                try {
                    l_2.access$001((l_2) this.b);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                return;
            case 1: {
                ToggleDrawable drawable = (ToggleDrawable) this.b;
                // Marking the drawable active does not repaint it by itself; invalidateSelf asks
                // its host to redraw.
                drawable.setActive(true);
                drawable.invalidateSelf();
                return;
            }
            case 2: {
                x1_2 listView = (x1_2) this.b;
                // Field l is cleared first, so drawableStateChanged runs with it already null.
                listView.l = null;
                listView.drawableStateChanged();
                return;
            }
            case 3: {
                ActionMenuView actionMenuView = ((Toolbar) this.b).a;
                // The presenter's n is called only when both the toolbar's menu view and that
                // view's presenter exist; otherwise the task does nothing.
                if (actionMenuView != null) {
                    androidx.appcompat.widget.n_2 presenter = actionMenuView.t;
                    if (presenter != null) {
                        presenter.n();
                    }
                }
                return;
            }
            case 4: {
                AndroidComposeView composeView = (AndroidComposeView) this.b;
                // Removing pending posts of this same runnable keeps a second queued copy from
                // repeating the check.
                composeView.removeCallbacks(this);
                MotionEvent motionEvent = composeView.e0;
                if (motionEvent != null) {
                    // Tool type 3 is a mouse, which also ends on ACTION_HOVER_EXIT.
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    // The stored event counts as finished on ACTION_UP (1), and for a mouse also
                    // on ACTION_HOVER_EXIT (10). Otherwise it goes to G with action 7 when it was
                    // a hover move or hover enter (7 or 9), and with 2 for anything else. Example:
                    // a mouse event with action 9 gives 7, and a finger event with action 2 gives
                    // 2.
                    if (!(isMouse ? actionMasked == 10 || actionMasked == 1 : actionMasked == 1)) {
                        composeView.G(motionEvent, (actionMasked == 7 || actionMasked == 9) ? 7 : 2, composeView.f0, false);
                    }
                }
                return;
            }
            case 5: {
                androidx.core.widget.g_2 scrollHelper = (androidx.core.widget.g_2) this.b;
                // Flag o keeps the frame loop alive; when it is false the task ends without
                // reposting.
                if (scrollHelper.o) {
                    // Flag m marks a fresh start: the start time e and last-frame time f both
                    // become now, and h becomes 0.5. g becomes -1, which the check below treats as
                    // unset because it only tests g > 0.
                    if (scrollHelper.m) {
                        scrollHelper.m = false;
                        androidx.core.widget.a_2 scroller = scrollHelper.a;
                        scroller.getClass();
                        scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.f = scroller.e;
                        scroller.h = 0.5f;
                    }
                    androidx.core.widget.a_2 scroller = scrollHelper.a;
                    // The loop goes on only while f returns true and the time has not passed g +
                    // i, a cut-off that applies once g is positive. Example: with g = 1000 and i =
                    // 500, the loop stops after time 1500.
                    if (!(scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) && scrollHelper.f()) {
                        // Flag n sends one synthetic ACTION_CANCEL (3) at the origin to view c and
                        // is then cleared; the event is recycled right away because obtain takes
                        // it from a shared pool.
                        if (scrollHelper.n) {
                            scrollHelper.n = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            scrollHelper.c.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        if (scroller.f == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        // The step is the elapsed milliseconds since the last frame, times 4v(1 -
                        // v) where v comes from a, times d; the factor peaks at 1 when v = 0.5.
                        // Example: 16 ms, v = 0.25 and d = 2 give 16 * 0.75 * 2 = 24 after
                        // truncation to int.
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float interpolated = scroller.a(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - scroller.f;
                        // Moving f to now makes the next frame measure only its own elapsed time.
                        scroller.f = currentAnimationTimeMillis;
                        androidx.core.widget.h_2.b(scrollHelper.q, (int) (elapsed * ((4.0f * interpolated) + (-4.0f * interpolated * interpolated)) * scroller.d));
                        // Reposting this runnable on the next animation frame of c forms the loop;
                        // it stops once the check above fails and o is cleared.
                        ViewCompat.postOnAnimation(scrollHelper.c, this);
                        return;
                    }
                    scrollHelper.o = false;
                }
                return;
            }
            case 6:
                ((DragController) this.b).setState(0);
                return;
            case 7: {
                CommonUtils.checkNotNull(this.b);
                SystemClock.uptimeMillis();
                throw null;
            }
            case 8: {
                Object pending;
                // The pending value is taken and replaced by the sentinel f0_2.k in one step under
                // lock a. f then runs on the taken value after the lock is released, so the lock
                // covers only the swap.
                synchronized (((f0_2) this.b).a) {
                    pending = ((f0_2) this.b).f;
                    ((f0_2) this.b).f = f0_2.k;
                }
                ((f0_2) this.b).f(pending);
                return;
            }
            case 9: {
                Set invalidatedIds = null;
                // The read side of the close lock is held through the checks and the query, and
                // the finally block releases it on every path, including the early return.
                Lock lock = ((TableChangeTracker) this.b).database.closeLock.readLock();
                try {
                    lock.lock();
                    // Evaluation stops at the first failing test. If the tracker is not
                    // initialized, pendingRefresh stays set. If only the transaction test fails,
                    // the flag has already been cleared. Because compareAndSet flips true to false
                    // atomically, concurrent runs let at most one through for each set flag.
                    if (!((TableChangeTracker) this.b).ensureInitialized()
                            || !((TableChangeTracker) this.b).pendingRefresh.compareAndSet(true, false)
                            || ((DatabaseWrapper) ((TableChangeTracker) this.b).database.openHelper.getWritableDatabase()).delegate.inTransaction()) {
                        return;
                    }
                    TableChangeTracker tracker = (TableChangeTracker) this.b;
                    // With write-ahead logging on, b runs inside a transaction that finally always
                    // ends; it is marked successful only if b returns normally.
                    if (tracker.database.walEnabled) {
                        DatabaseWrapper writableDatabase = (DatabaseWrapper) tracker.database.openHelper.getWritableDatabase();
                        writableDatabase.beginTransaction();
                        try {
                            invalidatedIds = b();
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    } else {
                        invalidatedIds = b();
                    }
                } catch (IllegalStateException | SQLiteException e) {
                } finally {
                    lock.unlock();
                }
                // An IllegalStateException or SQLiteException in the checks or query leaves
                // invalidatedIds null, so a failed refresh, like an empty one, skips the observer
                // step.
                if (invalidatedIds != null && !invalidatedIds.isEmpty()) {
                    ObserverMap observers = ((TableChangeTracker) this.b).observerMap;
                    synchronized (observers) {
                        ObserverIterator iterator = (ObserverIterator) ((TableChangeTracker) this.b).observerMap.iterator();
                        if (iterator.hasNext()) {
                            ((ObserverEntry) ((Map.Entry) iterator.next()).getValue()).getClass();
                            throw null;
                        }
                        return;
                    }
                }
                return;
            }
            case 10: {
                ViewPager viewPager = (ViewPager) this.b;
                // The pager is put back to scroll state 0 before populate runs.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            }
            case 11: {
                androidx.viewpager2.adapter.f_2 adapter = (androidx.viewpager2.adapter.f_2) this.b;
                // Flag j is cleared before c runs, so c sees it as false.
                adapter.j = false;
                adapter.c();
                return;
            }
            case 12: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.b;
                // The delegate's class name is read from the input data under the
                // ConstraintTrackingWorker argument key; TextUtils.isEmpty treats a null name like
                // an empty one.
                String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // Three early exits each hand a new q_2 to d.h: an empty name, a factory that
                // returns no worker, and a missing stored WorkSpec. Unmet constraints hand it an
                // r_2 instead.
                if (TextUtils.isEmpty(className)) {
                    androidx.work.u_2 logger = androidx.work.u_2.n();
                    int tag = ConstraintTrackingWorker.f;
                    logger.k();
                    constraintTrackingWorker.d.h(new androidx.work.q_2());
                } else if ((constraintTrackingWorker.e = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.a)) == null) {
                    androidx.work.u_2 logger = androidx.work.u_2.n();
                    int tag = ConstraintTrackingWorker.f;
                    logger.i();
                    constraintTrackingWorker.d.h(new androidx.work.q_2());
                } else {
                    WorkSpecRecord workSpec = WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                    if (workSpec == null) {
                        constraintTrackingWorker.d.h(new androidx.work.q_2());
                    } else {
                        // A new tracker is loaded with only this worker's spec, and
                        // areAllConstraintsMet is asked about this worker's id.
                        ConstraintsTracker tracker = new ConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                        tracker.replace((Collection) Collections.singletonList(workSpec));
                        if (tracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                            androidx.work.u_2 logger = androidx.work.u_2.n();
                            int tag = ConstraintTrackingWorker.f;
                            String.format("Constraints met for delegate %s", className);
                            logger.i();
                            try {
                                // On success, the delegate's future gets a j_2 listener built from
                                // 11, this worker and that future, and it runs on the background
                                // executor.
                                ResultFuture startWork = constraintTrackingWorker.e.startWork();
                                startWork.addListener(new androidx.appcompat.widget.j_2(11, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                            } catch (Throwable th) {
                                Throwable[] errors = {th};
                                androidx.work.u_2 errorLogger = androidx.work.u_2.n();
                                int errorTag = ConstraintTrackingWorker.f;
                                String.format("Delegated worker %s threw exception in startWork.", className);
                                errorLogger.i(errors);
                                // If startWork throws, the outcome is chosen under lock b: with
                                // flag c set, d gets an r_2, otherwise a q_2.
                                Object workerLock = constraintTrackingWorker.b;
                                synchronized (workerLock) {
                                    if (constraintTrackingWorker.c) {
                                        androidx.work.u_2.n().i();
                                        constraintTrackingWorker.d.h(new androidx.work.r_2());
                                    } else {
                                        constraintTrackingWorker.d.h(new androidx.work.q_2());
                                    }
                                }
                            }
                        } else {
                            androidx.work.u_2 logger = androidx.work.u_2.n();
                            int tag = ConstraintTrackingWorker.f;
                            String.format("Constraints not met for delegate %s. Requesting retry.", className);
                            logger.i();
                            constraintTrackingWorker.d.h(new androidx.work.r_2());
                        }
                    }
                }
                return;
            }
            case 13: {
                ExecutorService executor = BridgeSupport.executor;
                AppConfig appConfig = TypeUtils.getAppConfig();
                ReadySignal readySignal = appConfig.readySignal;
                // Waits up to 15 seconds for the controller to become ready before sending the options.
                synchronized (readySignal) {
                    if (!readySignal.ready) {
                        try {
                            readySignal.wait(15000L);
                        } catch (InterruptedException e) {
                        }
                    }
                }
                boolean ready = appConfig.readySignal.ready;
                // The options of b go under the "options" key and are sent as Options.set_options
                // whether or not the wait ended with ready set.
                JsonMessage jsonMessage = new JsonMessage();
                com.facebook.appevents.h_2.h(jsonMessage, "options", ((AppOptions) this.b).options);
                new BridgeMessage(1, jsonMessage, "Options.set_options").send();
                return;
            }
            case 14: {
                Context context = TypeUtils.context;
                if (context instanceof AdColonyAdViewActivity) {
                    ((AdColonyAdViewActivity) context).e();
                }
                // The session is removed from the registry's map f under lock g. registry.j then
                // receives the session's info, and only after that is the destroyed message with
                // the session id sent.
                g4_2 registry = TypeUtils.getAppConfig().getAdViewRegistry();
                String id = ((AdViewSession) this.b).id;
                synchronized (registry.g) {
                    AdViewSession removed = (AdViewSession) ((Map) registry.f).remove(id);
                }
                registry.j(((AdViewSession) this.b).info);
                JsonMessage jsonMessage = new JsonMessage();
                com.facebook.appevents.h_2.j(jsonMessage, "id", ((AdViewSession) this.b).id);
                new BridgeMessage(1, jsonMessage, "AdSession.on_ad_view_destroyed").send();
                // The callback is optional; when present, its DataHolder payload must be an
                // AppConfig.
                AdViewCallback callback = ((AdViewSession) this.b).callback;
                if (callback != null) {
                    AppConfig appConfig = (AppConfig) ((DataHolder) callback).payload;
                    // The count drops once per destroyed view, and completeLaunch runs only
                    // when it reaches exactly zero.
                    if (--appConfig.pendingCount == 0) {
                        appConfig.completeLaunch();
                    }
                }
                return;
            }
            case 15:
                // The closed notice reaches the listener only when the current context is not an
                // AdColonyInterstitialActivity and a listener is set.
                if (!(TypeUtils.context instanceof AdColonyInterstitialActivity)) {
                    InterstitialAd interstitialAd = (InterstitialAd) this.b;
                    ViewFinder viewFinder = interstitialAd.listener;
                    if (viewFinder != null) {
                        viewFinder.onInterstitialClosed(interstitialAd);
                    }
                }
                return;
            // Any LoadMoreListener works here, for example c_2, whose invoke reports its activity
            // fully drawn; the returned value is ignored.
            case 16:
                ((LoadMoreListener) this.b).invoke();
                return;
            case 17: {
                // Branch 17 is what c posts for each web view it retires. It drops the chrome
                // client, installs a new AdWebViewClient, clears the cache including disk files,
                // removes child views and loads about:blank.
                AdWebView2 adWebView2 = (AdWebView2) this.b;
                adWebView2.setWebChromeClient(null);
                adWebView2.setWebViewClient(new AdWebViewClient(adWebView2, 1));
                adWebView2.clearCache(true);
                adWebView2.removeAllViews();
                adWebView2.loadUrl("about:blank");
                return;
            }
            case 18:
                ((AdWebView) this.b).removeJavascriptInterface("NativeLayer");
                return;
            case 19: {
                AdViewListener adViewListener = (AdViewListener) this.b;
                // The not-filled callback fires first, with the zone looked up from the listener's
                // zone id; the extra log line is written only when no context is available.
                adViewListener.onRequestNotFilled(BridgeSupport.lookupZone(adViewListener.zoneId));
                if (!TypeUtils.hasContext()) {
                    CommonUtils.log(((StringBuilder) CommonUtils.newMessage(19, "RequestNotFilled called for AdView due to a missing context. ").builder).toString(), 0, 0, true);
                }
                return;
            }
            case 20:
                c();
                return;
            case 21:
                RefreshState.cleanUp((RefreshState) this.b);
                return;
            case 22:
                ((androidx.appcompat.app.c_2) this.b).k();
                return;
            case 23:
                d();
                return;
            case 24: {
                JsonMessage jsonMessage = new JsonMessage();
                // The message text is b itself, so b must be a String here.
                com.facebook.appevents.h_2.j(jsonMessage, "type", "open_hook");
                com.facebook.appevents.h_2.j(jsonMessage, "message", (String) this.b);
                new BridgeMessage(0, jsonMessage, "CustomMessage.controller_send").send();
                return;
            }
            case 25: {
                // The heartbeat goes out before the active check, so it is sent even when no
                // follow-up is scheduled.
                new BridgeMessage("AdColony.heartbeat", 1).send();
                DbSource dbSource = (DbSource) this.b;
                // getClass only forces a NullPointerException when b is null.
                dbSource.getClass();
                // Schedules the next heartbeat while the SDK is active.
                if (TypeUtils.isActive()) {
                    // While active, a timer built from the heartbeat settings supplies the delay
                    // through a. The BridgeTask made with code 28 is stored in checkTask before it
                    // is posted with that delay.
                    androidx.emoji2.text.y_2 heartbeatTimer = new androidx.emoji2.text.y_2(TypeUtils.getAppConfig().heartbeatSettings);
                    BridgeTask bridgeTask = new BridgeTask(28, dbSource, heartbeatTimer);
                    dbSource.checkTask = bridgeTask;
                    Scheduler.postDelayed(bridgeTask, heartbeatTimer.a());
                }
                return;
            }
            case 26: {
                c0_2 connection = (c0_2) this.b;
                // Fields h and n of d are reset first. The fixed result d0_2.m is then logged as
                // billing event 24, 6, and finally passed to the connection's a.
                connection.d.h = 0;
                connection.d.n = null;
                y_2 billingLogger = connection.d.m;
                com.android.billingclient.api.j_2 billingResult = d0_2.m;
                billingLogger.y(ViewFinder.createBillingEvent(24, 6, billingResult));
                connection.a(billingResult);
                return;
            }
            case 27: {
                com.bumptech.glide.o_2 requestManager = (com.bumptech.glide.o_2) this.b;
                requestManager.c.e(requestManager);
                return;
            }
            case 28: {
                // Events are taken from the queue one at a time until the thread is interrupted;
                // the flag is then set again and the loop exits.
                EventDispatcher dispatcher = (EventDispatcher) this.b;
                dispatcher.getClass();
                // The outer loop never repeats: the inner loop ends only by an exception, and the
                // one caught here returns. Any other exception from remove or dispatch ends run.
                while (true) {
                    try {
                        while (true) {
                            dispatcher.dispatch((Event) dispatcher.queue.remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            default: {
                MediaView mediaView = (MediaView) this.b;
                mediaView.removeAllViews();
                // The old component API is dropped, and the dynamic loader creates a new media
                // view API from the constructor-time context. It is attached before initialize
                // receives the saved constructor params and this view.
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            }
        }
    }

    /**
     * Dismantles the AdContainer in b. Each listener is unregistered from the message router under
     * its paired name. Child views and every view map are emptied, web and video views are
     * retired, and destroyed is set last.
     */
    private void c() {
        int i = 0;
        // listenerNames and listeners are parallel lists read at the same index, and the size is
        // reread on each pass. A name with no router list is skipped, and i still advances inside
        // the lock on every pass.
        while (i < ((AdContainer) this.b).listeners.size()) {
            String type = (String) ((AdContainer) this.b).listenerNames.get(i);
            MessageListener messageListener = (MessageListener) ((AdContainer) this.b).listeners.get(i);
            MessageRouter router = TypeUtils.getAppConfig().getMessageRouter();
            synchronized (router.listenersByType) {
                ArrayList arrayList = (ArrayList) router.listenersByType.get(type);
                if (arrayList != null) {
                    arrayList.remove(messageListener);
                }
                i++;
            }
        }
        ((AdContainer) this.b).listenerNames.clear();
        ((AdContainer) this.b).listeners.clear();
        ((AdContainer) this.b).removeAllViews();
        AdContainer container = (AdContainer) this.b;
        container.activeView = null;
        container.activeListener = null;
        // Web views are handled by kind. RefreshState instances are skipped. AdWebView ones only
        // lose their module id and router module registration. Any other web view is marked
        // destroyed and gets a branch 17 task posted.
        for (AdWebView2 webView : (Collection<AdWebView2>) container.webViews.values()) {
            if (!(webView instanceof RefreshState)) {
                if (webView instanceof AdWebView) {
                    AppConfig appConfig = TypeUtils.getAppConfig();
                    AdWebView adWebView = (AdWebView) webView;
                    appConfig.moduleIds.remove(Integer.valueOf(adWebView.getWebViewModuleId()));
                    MessageRouter messageRouter = appConfig.messageRouter;
                    messageRouter.getClass();
                    messageRouter.unregisterModule(adWebView.getAdcModuleId());
                    continue;
                }
                // A view already marked destroyed gets no second teardown task.
                if (!webView.destroyed) {
                    webView.destroyed = true;
                    Scheduler.post(new f_2(webView, 17));
                }
            }
        }
        // Video holders are destroyed and flagged while still in their map; the clears below run
        // only after both loops finish.
        for (VideoViewHolder videoViewHolder : (Collection<VideoViewHolder>) ((AdContainer) this.b).videoViews.values()) {
            videoViewHolder.destroy();
            videoViewHolder.destroyed = true;
        }
        ((AdContainer) this.b).videoViews.clear();
        ((AdContainer) this.b).imageViews.clear();
        ((AdContainer) this.b).webViews.clear();
        ((AdContainer) this.b).editTextViews.clear();
        ((AdContainer) this.b).views.clear();
        ((AdContainer) this.b).textViews.clear();
        ((AdContainer) this.b).editableFlags.clear();
        ((AdContainer) this.b).destroyed = true;
    }

    /**
     * Flushes the pending log entries of b while holding its monitor: a non-empty list is
     * serialized with the metadata and posted gzipped through sink. The list is cleared on success
     * and on IOException or JSONException alike, so failed entries are not kept for a later flush.
     * An empty list sends nothing.
     */
    private void d() {
        LogBuffer logBuffer = (LogBuffer) this.b;
        synchronized (logBuffer) {
            try {
                if (((List) logBuffer.pending).size() > 0) {
                    String json = logBuffer.serialize((LogMetadata) logBuffer.metadata, (List) logBuffer.pending);
                    ((DataHolder) logBuffer.sink).postGzippedJson(json);
                    ((List) logBuffer.pending).clear();
                }
            } catch (IOException e) {
                ((List) logBuffer.pending).clear();
            } catch (JSONException e2) {
                ((List) logBuffer.pending).clear();
            }
        }
    }

    /**
     * Returns the ints in the first column of every room_table_modification_log row with
     * invalidated = 1, as a set, so duplicates collapse. The cursor is closed even if reading
     * fails. The tracker's trigger state is reset only when at least one id was found. Branch 9
     * calls it, inside a transaction when write-ahead logging is on.
     */
    public final HashSet b() {
        HashSet hashSet = new HashSet();
        Cursor cursor = ((TableChangeTracker) this.b).database.query(new y_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                hashSet.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (!hashSet.isEmpty()) {
            ((TableChangeTracker) this.b).tableTracker.resetTriggerState();
        }
        return hashSet;
    }
}

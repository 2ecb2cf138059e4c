/*
 * Provides static helpers around the Facebook SDK and a small set of interface implementations
 * selected by an integer type. The static methods map predicted view paths to events, attach click
 * listeners through reflection, register a broadcast receiver, log suggested events, build a
 * Config and upload crash reports. Each one checks CrashShield before touching a helper class and
 * reports any Throwable back to it. Among the instance methods, parseSettings turns a JSON object
 * into Settings. findValueByNumber resolves a protobuf enum number using the family chosen by the
 * type field.
 */
package app.settings;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.v_2;
import com.facebook.internal.BoltsMeasurementEventListener;
import com.facebook.internal.h_2;
import com.facebook.internal.p_2;
import com.facebook.internal.w_2;
import com.facebook.internal.x_2;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.protobuf.Internal;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import api.ChangeType;
import api.History;
import api.MetricKind;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import codeless.ViewHierarchy;

import collections.Collections2;

import common.FeatureFlags;
import common.GraphRequests;

import comparison.IndexedComparator;

import config.Config;
import config.ConfigBuilder;

import crashsettings.Settings;
import crashsettings.SettingsParser;

import crashshield.CrashShield;

import editing.EditType;
import editing.UndoRedoAction;

import kotlin.jvm.functions.Function1;

import instrument.InstrumentReport;

import logs.LogStore;

import nodes.NodeRole;
import nodes.NodeState;
import nodes.NodeType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ranges.IntRangeIterator;

import rangeutil.Ranges;

import reports.ReportsCallback;

import runtime.Intrinsics;

import session.SessionSettings;

import suggestedevents.PredictionHistory;
import suggestedevents.SuggestedEventsRules;
import suggestedevents.ViewClickListener;

import time.TimeProvider;

public final class AppSettings implements RewardItem, Internal.EnumLiteMap, LogStore, SettingsParser {

    public static AppSettings instance;
    /**
     * Chooses the enum family in findValueByNumber; 9, 10, 11, 15, 16, 20 and 21 have their own
     * branches, and every other value, including the defaults 12 and 13 set by the constructors
     * below, falls through to NodeType.find.
     */
    public int type;

    public AppSettings() {
        // The no-argument form uses 12, which findValueByNumber handles in its default NodeType
        // branch.
        this(12);
    }

    public AppSettings(int type) {
        this.type = type;
    }

    public AppSettings(int id, int unused) {
        // Keeps id only when it is 1–6, 23–25 or 27–29 and otherwise stores 0; for example id 5
        // gives type 5, while id 7 or id 26 gives 0.
        this((1 <= id && id <= 6 || 23 <= id && id <= 25 || 27 <= id && id <= 29) ? id : 0);
    }

    public AppSettings(Object bar) {
        // The argument is ignored; every instance built this way has type 13.
        this(13);
    }

    /**
     * Returns true when PredictionHistory has a mapping for the path, and false when there is none
     * or PredictionHistory is marked as crashing.
     */
    public static final boolean dispatchMappedEvent(String event, String value) {
        HashSet attachedViews = ViewClickListener.attachedViews;
        PredictionHistory predictionHistory = PredictionHistory.INSTANCE;
        String mappedEvent = null;
        // When the class is marked as crashing the lookup is skipped, mappedEvent stays null and
        // the method returns false.
        if (!CrashShield.isObjectCrashing(PredictionHistory.class)) {
            try {
                LinkedHashMap linkedHashMap = PredictionHistory.eventsByPath;
                if (linkedHashMap.containsKey(event)) {
                    mappedEvent = (String) linkedHashMap.get(event);
                }
            } catch (Throwable th) {
                CrashShield.handleThrowable(PredictionHistory.class, th);
                mappedEvent = null;
            }
        }
        if (mappedEvent == null) {
            return false;
        }
        // A mapping to "other" still counts as handled and returns true, but no task is dispatched
        // for it.
        if (!Intrinsics.areEqual(mappedEvent, "other")) {
            v_2 task = new v_2(mappedEvent, value, 1);
            try {
                // Any exception from submitting the task is swallowed, so the result stays true
                // once a mapping was found.
                FacebookSdk.c().execute(task);
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * Installs a ViewClickListener on hostView at most once per host hash code, recording each
     * attached hash in ViewClickListener.attachedViews.
     */
    public static void attachClickListener(View hostView, View view, String event) {
        Intrinsics.checkNotNullParameter(hostView, "hostView");
        // The key is the host view's hash code, so two distinct views with the same hash are
        // treated as one and only the first gets a listener.
        int code = hostView.hashCode();
        HashSet hashSet = ViewClickListener.attachedViews;
        boolean crashing = CrashShield.isObjectCrashing(ViewClickListener.class);
        HashSet set = null;
        HashSet attached;
        if (!crashing) {
            try {
                attached = ViewClickListener.attachedViews;
            } catch (Throwable th) {
                CrashShield.handleThrowable(ViewClickListener.class, th);
                attached = null;
            }
        } else {
            attached = null;
        }
        // Attached is null when ViewClickListener is marked as crashing, and no listener is then
        // attached.
        if (attached != null && !attached.contains(code)) {
            ViewHierarchy viewHierarchy = ViewHierarchy.INSTANCE;
            ViewClickListener listener = new ViewClickListener(hostView, view, event);
            if (!CrashShield.isObjectCrashing(ViewHierarchy.class)) {
                Field value = null;
                try {
                    Field value2;
                    try {
                        // Looks up View's internal listener-info field and its click-listener
                        // field by name; when either lookup fails, the code below falls back to
                        // the public setOnClickListener.
                        value = Class.forName("android.view.View").getDeclaredField("mListenerInfo");
                        value2 = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
                    } catch (ClassNotFoundException | NoSuchFieldException e) {
                        value2 = null;
                    }
                    if (value != null && value2 != null) {
                        value.setAccessible(true);
                        value2.setAccessible(true);
                        // Replace the click listener inside the view's listener info when it exists
                        Object v2 = null;
                        try {
                            value.setAccessible(true);
                            v2 = value.get(hostView);
                        } catch (IllegalAccessException e) {
                        }
                        // A null listener-info object on this view means reflection has nowhere to
                        // write, so the public setter is used instead.
                        if (v2 == null) {
                            hostView.setOnClickListener(listener);
                        } else {
                            // Writes the new listener straight into the listener-info object read
                            // from hostView.
                            value2.set(v2, listener);
                        }
                    } else {
                        hostView.setOnClickListener(listener);
                    }
                } catch (Exception e) {
                } catch (Throwable th) {
                    CrashShield.handleThrowable(ViewHierarchy.class, th);
                }
            }
            if (!CrashShield.isObjectCrashing(ViewClickListener.class)) {
                try {
                    set = ViewClickListener.attachedViews;
                } catch (Throwable th) {
                    CrashShield.handleThrowable(ViewClickListener.class, th);
                }
            }
            // The hash is recorded after the listener is installed, so a later call for the same
            // host view skips the whole block.
            set.add(code);
        }
    }

    /**
     * Scans h_2.values() in declaration order and returns the first entry whose a equals code; if
     * nothing matches, the result is h_2.Unknown rather than null.
     */
    public static h_2 findHandlerByType(int code) {
        h_2[] values = h_2.values();
        for (h_2 type : values) {
            if (type.a == code) {
                return type;
            }
        }
        return h_2.Unknown;
    }

    public static void registerMeasurementReceiver(Context context) {
        // When the static accessor already returns a value, the method returns without creating or
        // registering another listener.
        if (BoltsMeasurementEventListener.a() != null) {
            BoltsMeasurementEventListener.a();
            return;
        }
        BoltsMeasurementEventListener listener = new BoltsMeasurementEventListener(context);
        if (!CrashShield.isObjectCrashing(BoltsMeasurementEventListener.class)) {
            try {
                if (!CrashShield.isObjectCrashing(listener)) {
                    try {
                        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(listener.a);
                        Intrinsics.checkNotNullExpressionValue(broadcastManager, "getInstance(applicationContext)");
                        // The receiver only gets local broadcasts whose action is
                        // "com.parse.bolts.measurement_event".
                        broadcastManager.registerReceiver(listener, new IntentFilter("com.parse.bolts.measurement_event"));
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(listener, th);
                    }
                }
            } catch (Throwable th) {
                CrashShield.handleThrowable(BoltsMeasurementEventListener.class, th);
            }
        }
        if (!CrashShield.isObjectCrashing(BoltsMeasurementEventListener.class)) {
            try {
                // The listener is stored only after the registration attempt, so a later call
                // takes the early return above.
                BoltsMeasurementEventListener.b = listener;
            } catch (Throwable th) {
                CrashShield.handleThrowable(BoltsMeasurementEventListener.class, th);
            }
        }
        BoltsMeasurementEventListener.a();
    }

    public static void logEvent(LoggingBehavior behavior, String tag, String string) {
        // tag and string are checked here, and behavior is null-checked in logEventInternal.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(string, "string");
        logEventInternal(behavior, tag, string);
    }

    public static void logEventInternal(LoggingBehavior behavior, String tag, String string) {
        Intrinsics.checkNotNullParameter(behavior, "behavior");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(string, "string");
        FacebookSdk.h(behavior);
    }

    /**
     * Runs block against a fresh ConfigBuilder, then copies its nine fields into the Config in
     * order; the builder itself is not kept.
     */
    public static Config buildConfig(Function1 block) {
        ConfigBuilder builder = new ConfigBuilder();
        block.invoke(builder);
        return new Config(builder.first, builder.second, builder.third, builder.fourth,            builder.fifth, builder.sixth, builder.seventh, builder.eighth, builder.ninth);
    }

    /**
     * A production event is logged locally with suggested-event markers, while an eligible event
     * is posted as a Graph request; an event in neither set is dropped.
     */
    public static void logSuggestedEvent(String event, String buttonText, float[] denseValues) {
        SuggestedEventsRules suggestedEventsRules = SuggestedEventsRules.INSTANCE;
        boolean isProductionEvent;
        // If SuggestedEventsRules is marked as crashing, or the lookup throws, the event is
        // treated as non-production and the eligibility check runs next.
        if (!CrashShield.isObjectCrashing(SuggestedEventsRules.class)) {
            try {
                Intrinsics.checkNotNullParameter(event, "event");
                isProductionEvent = SuggestedEventsRules.productionEvents.contains(event);
            } catch (Throwable th) {
                CrashShield.handleThrowable(SuggestedEventsRules.class, th);
                isProductionEvent = false;
            }
        } else {
            isProductionEvent = false;
        }
        if (isProductionEvent) {
            Context context = FacebookSdk.a();
            com.facebook.appevents.m_2 internalAppEventsLogger = new com.facebook.appevents.m_2(context, null);
            if (!CrashShield.isObjectCrashing(internalAppEventsLogger)) {
                try {
                    Bundle bundle = new Bundle();
                    // "_is_suggested_event" is fixed at "1" so these entries can be told apart
                    // from other events with the same name.
                    bundle.putString("_is_suggested_event", "1");
                    bundle.putString("_button_text", buttonText);
                    internalAppEventsLogger.d(bundle, event);
                } catch (Throwable th) {
                    CrashShield.handleThrowable(internalAppEventsLogger, th);
                }
            }
        } else {
            SuggestedEventsRules eligibleRules = SuggestedEventsRules.INSTANCE;
            boolean isEligibleEvent;
            if (!CrashShield.isObjectCrashing(SuggestedEventsRules.class)) {
                try {
                    Intrinsics.checkNotNullParameter(event, "event");
                    isEligibleEvent = SuggestedEventsRules.eligibleEvents.contains(event);
                } catch (Throwable th) {
                    CrashShield.handleThrowable(SuggestedEventsRules.class, th);
                    isEligibleEvent = false;
                }
            } else {
                isEligibleEvent = false;
            }
            if (isEligibleEvent) {
                Bundle parameters = new Bundle();
                try {
                    parameters.putString("event_name", event);
                    JSONObject dataObject = new JSONObject();
                    StringBuilder sb = new StringBuilder();
                    // Each value is followed by a comma, so {1.0f, 2.5f} becomes "1.0,2.5,"; an
                    // empty array gives an empty string.
                    for (float value : denseValues) {
                        sb.append(value);
                        sb.append(",");
                    }
                    dataObject.put("dense", sb.toString());
                    dataObject.put("button_text", buttonText);
                    parameters.putString("metadata", dataObject.toString());
                    String requestConstant = GraphRequest.j;
                    Locale locale = Locale.US;
                    // The request path is the value of FacebookSdk.b() followed by
                    // "/suggested_events".
                    String format = String.format(locale, "%s/suggested_events", Arrays.copyOf(new Object[]{FacebookSdk.b()}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                    GraphRequest graphRequest = GraphRequests.newPostRequest(null, format, null, null);
                    graphRequest.d    = parameters;
                    graphRequest.c();
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Collects report files, keeps the valid ones, sorts them and sends up to five as a JSON array
     * under "crash_reports".
     */
    public static void uploadCrashReports() {
        // Nothing is read or sent when x_2.x() returns true.
        if (x_2.x()) {
            return;
        }
        File crashesDir = Intrinsics.getReportDirectory();
        File[] crashesOb;
        // A missing directory or a failed listing both become an empty array, so sendReports is
        // still called, this time with an empty JSON array.
        if (crashesDir == null) {
            crashesOb = new File[0];
        } else {
            crashesOb = crashesDir.listFiles(new w_2(1));
            if (crashesOb == null) {
                crashesOb = new File[0];
            }
        }
        ArrayList reportFiles2 = new ArrayList(crashesOb.length);
        for (File reportFile : crashesOb) {
            Intrinsics.checkNotNullParameter(reportFile, "file");
            reportFiles2.add(new InstrumentReport(reportFile));
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : reportFiles2) {
            // Files whose InstrumentReport fails isValid are neither sent nor passed to the
            // callback.
            if (((InstrumentReport) obj).isValid()) {
                arrayList2.add(obj);
            }
        }
        List filesSorted = Collections2.sortedWith(arrayList2, new IndexedComparator(7));
        JSONArray outReportsArray = new JSONArray();
        // Send at most five reports
        IntRangeIterator iterator = Ranges.until(0, Math.min(filesSorted.size(), 5)).iterator();
        while (iterator.hasNext) {
            outReportsArray.put(filesSorted.get(iterator.nextInt()));
        }
        Intrinsics.sendReports("crash_reports", outReportsArray, new ReportsCallback(filesSorted, 1));
    }

    @Override
    public final void reset() {
    }

    @Override
    public final Settings parseSettings(TimeProvider timeProvider, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionSettings sessionSettings;
        if (json.has("session")) {
            // Only max_custom_exception_events is read from "session" (default 8); the second
            // SessionSettings argument is fixed at 4.
            int maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
            sessionSettings = new SessionSettings(maxCustomExceptionEvents, 4);
        } else {
            // Reading from an empty object yields the same default of 8 that a "session" object
            // without the key would give.
            int maxCustomExceptionEvents = new JSONObject().optInt("max_custom_exception_events", 8);
            sessionSettings = new SessionSettings(maxCustomExceptionEvents, 4);
        }
        // Unlike the other keys, "features" is required, because getJSONObject throws
        // JSONException when it is absent.
        JSONObject features = json.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
        long cacheDurationSeconds = cacheDuration;
        long expiresAt;
        // An explicit expires_at is used as is; otherwise the expiry is now plus cacheDuration in
        // milliseconds, e.g. 3600 gives now + 3,600,000.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            expiresAt = cacheDurationSeconds * 1000L + System.currentTimeMillis();
        }
        return new Settings(expiresAt, sessionSettings, featureFlags, uploadRatePerMinute, backoffBase, backoffStepDuration);
    }

    @Override
    public final String getName() {
        // Returns null as the name.
        return null;
    }

    @Override
    public final void onEvent(long ephemeralPhotoId, String message) {
    }

    // The instance type selects which enum the number is resolved against
    @Override
    public final Internal.EnumLite findValueByNumber(int dir) {
        int tripped = type;
        Internal.EnumLite value = null;
        // For example, type 9 with dir 2 yields ChangeType.REMOVED, while type 9 with dir 4 or
        // type 11 with dir 3 matches no branch and returns null.
        switch (tripped) {
            case 9:
                if (dir != 0) {
                    if (dir != 1) {
                        if (dir != 2) {
                            if (dir == 3) {
                                value = ChangeType.MODIFIED;
                            }
                        } else {
                            value = ChangeType.REMOVED;
                        }
                    } else {
                        value = ChangeType.ADDED;
                    }
                } else {
                    value = ChangeType.CHANGE_TYPE_UNSPECIFIED;
                }
                return value;
            case 10:
                if (dir != 0) {
                    if (dir != 1) {
                        if (dir != 2) {
                            if (dir == 3) {
                                value = MetricKind.CUMULATIVE;
                            }
                        } else {
                            value = MetricKind.DELTA;
                        }
                    } else {
                        value = MetricKind.GAUGE;
                    }
                } else {
                    value = MetricKind.METRIC_KIND_UNSPECIFIED;
                }
                return value;
            case 11:
                if (dir != 0) {
                    if (dir != 1) {
                        if (dir == 2) {
                            value = History.FUTURE_MULTI_PATTERN;
                        }
                    } else {
                        value = History.ORIGINALLY_SINGLE_PATTERN;
                    }
                } else {
                    value = History.HISTORY_UNSPECIFIED;
                }
                return value;
            case 15:
                // Types 15, 16, 20 and 21 defer to each enum's own forNumber lookup.
                return EditType.forNumber(dir);
            case 16:
                return UndoRedoAction.forNumber(dir);
            case 20:
                return NodeState.forNumber(dir);
            case 21:
                return NodeRole.forNumber(dir);
            default:
                // Reached for every type not listed, including 12 from the no-argument constructor
                // and 13 from the Object constructor.
                return NodeType.find(dir);
        }
    }

    @Override
    public final int getAmount() {
        // Reports a fixed amount of 1 regardless of state.
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }

    public final void removeAccessToken(String accessToken) {
        // Locks on this instance so concurrent removals do not interleave their writes to p_2.e.
        synchronized (this) {
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            FacebookSdk sdk = FacebookSdk.a;
            FacebookSdk.h(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
            synchronized (this) {
                // Maps the token to the marker "ACCESS_TOKEN_REMOVED" in p_2.e, so a repeated call
                // for the same token overwrites the same entry.
                p_2.e.put(accessToken, "ACCESS_TOKEN_REMOVED");
            }
        }
    }
}

package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's receiver of Bolts measurement-event broadcasts: each event is
 * logged as an app event named "bf_" + its name with its arguments. b is the one registered
 * listener (a() returns it); a is the application context.
 */
public final class BoltsMeasurementEventListener extends BroadcastReceiver {
    public static BoltsMeasurementEventListener b;
    public final Context a;

    public BoltsMeasurementEventListener(Context context) {
        this.a = context.getApplicationContext();
    }

    public static BoltsMeasurementEventListener a() {
        return b;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra("event_name");
        Bundle args = intent.getBundleExtra("event_args");
        new com.facebook.appevents.m_2(context, null).d(args == null ? new Bundle() : args, "bf_" + name);
    }
}

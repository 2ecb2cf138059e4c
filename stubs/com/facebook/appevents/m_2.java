package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's internal app-events logger (no events server here): d(parameters,
 * eventName) logs an implicit event, kept in logged.
 */
public final class m_2 {
    public static final List<Bundle> logged = new ArrayList<>();

    public m_2(Context context, String applicationId) {}

    public void d(Bundle parameters, String eventName) {
        Bundle event = new Bundle(parameters);
        event.putString("_eventName", eventName);
        synchronized (logged) {
            logged.add(event);
        }
    }
}

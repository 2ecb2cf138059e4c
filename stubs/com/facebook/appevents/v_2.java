package com.facebook.appevents;

/**
 * Stand-in for the Facebook SDK's minified task of the suggested-events click handler (kind 1: log
 * the event that a view path was mapped to, with the button text, through
 * app/settings/AppSettings.logSuggestedEvent, as the SDK's processPredictedResult does).
 */
public final class v_2 implements Runnable {
    private final String event;
    private final String buttonText;
    private final int kind;

    public v_2(String event, String buttonText, int kind) {
        this.event = event;
        this.buttonText = buttonText;
        this.kind = kind;
    }

    @Override
    public void run() {
        app.settings.AppSettings.logSuggestedEvent(event, buttonText, new float[0]);
    }
}

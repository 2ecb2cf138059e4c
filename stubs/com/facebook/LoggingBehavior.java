package com.facebook;

/** Stand-in for the Facebook SDK's logging behaviours, with the one the copied app/settings/AppSettings names. */
public enum LoggingBehavior {
    INCLUDE_ACCESS_TOKENS
}

package com.facebook.internal;

import java.io.File;
import java.io.FileFilter;

/** Stand-in for the Facebook SDK's minified report-file filters (kind 1: crash reports, crash_log_<time>.json). */
public final class w_2 implements FileFilter {
    private final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().matches("^crash_log_[0-9]+\\.json$");
    }
}

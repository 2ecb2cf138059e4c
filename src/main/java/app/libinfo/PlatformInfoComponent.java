/*
 * Component factory that either builds a LibraryVersion describing the running platform or wraps
 * another registration's factory in a named trace section. For kind 0, resolve takes the Context
 * from the container; for other kinds it hands the container to the wrapped factory.
 */
package app.libinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.g4_2;

import app.components.InstanceFactory;
import app.components.Registration;

import app.platform.PlatformValueExtractor;

import com.google.firebase.FirebaseCommonRegistrar;

public final class PlatformInfoComponent implements InstanceFactory {
    /**
     * 0 selects the platform-value path and any other value selects the tracing path.
     */
    public final int kind;
    public final String name;
    /**
     * Holds a VersionExtractor for kind 0 and a Registration otherwise.
     */
    public final Object value;

    public PlatformInfoComponent(String str, Object obj, int i) {
        this.kind = i;
        this.name = str;
        this.value = obj;
    }

    // Kind 0 reports a platform value as a library version; other kinds trace the wrapped factory.
    @Override
    public final Object resolve(g4_2 container) {
        switch (this.kind) {
            case 0:
                String str = this.name;
                VersionExtractor versionExtractor = (VersionExtractor) this.value;
                Context context = (Context) container.a(Context.class);
                // Starts empty so that a missing ApplicationInfo, an unknown device type or an
                // absent installer still yields a version, since LibraryVersion rejects null.
                String str2 = "";
                // The extractor's own kind picks the value: 6 gives the target SDK, 7 the minimum
                // SDK, 8 the device type, and anything else the installer.
                switch (((PlatformValueExtractor) versionExtractor).kind) {
                    case 6:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str2 = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 7:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            str2 = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        }
                        break;
                    case 8:
                        // The checks run in a fixed order, so a device reporting several features
                        // gets the first match: tv before watch before auto. Embedded is checked
                        // only from API 26, and if nothing matches the version stays empty.
                        int i = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str2 = "tv";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str2 = "watch";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str2 = "auto";
                            break;
                        } else if (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str2 = "";
                            break;
                        } else {
                            str2 = "embedded";
                            break;
                        }
                    default:
                        // Looks up the installer of this app's own package; a null result keeps
                        // the empty string.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str2 = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        break;
                }
                return new LibraryVersion(str, str2);
            default:
                String str3 = this.name;
                Registration registration = (Registration) this.value;
                try {
                    // endSection in finally closes the section even if the factory throws, which
                    // keeps begin and end calls paired on this thread.
                    Trace.beginSection(str3);
                    return registration.factory.resolve(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}

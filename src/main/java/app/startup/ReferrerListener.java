/*
 * Callback for the Install Referrer client that stores the install referrer string and then closes
 * the client's connection. kind selects one of two storage paths. Kind 0 hands the value to the
 * application's saveReferrer; every other kind writes it under the REFERRER key of a private
 * shared-preferences file. On success the value is read from the details bundle. On a
 * service-unavailable or unsupported result, a read failure, or a disconnection, an empty string
 * is stored instead. The application's referrerClient must be set before either callback runs,
 * because each path ends by closing it.
 */
package app.startup;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerStateListener;

import appcontext.AppContext;
import kotlin.jvm.internal.Intrinsics;
import referrer.ReferrerClient;
import ixvelio.app.valvotec.ValvoTecApplication;

public final class ReferrerListener implements InstallReferrerStateListener {
    /**
     * 0 selects saving through the application; any other value selects the direct preferences
     * write.
     */
    public final int kind;
    public final ValvoTecApplication application;

    public ReferrerListener(ValvoTecApplication valvoTecApplication, int i) {
        this.kind = i;
        this.application = valvoTecApplication;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        switch (this.kind) {
            case 0:
                ValvoTecApplication valvoTecApplication = this.application;
                ValvoTecApplication valvoTecApplication2 = ValvoTecApplication.instance;
                // A disconnection counts as having no referrer, so an empty string is recorded
                // before the connection is closed.
                valvoTecApplication.saveReferrer("");
                ReferrerClient referrerClient = valvoTecApplication.referrerClient;
                if (referrerClient == null) {
                    // If referrerClient was never assigned, this throws instead of closing.
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }
                referrerClient.endConnection();
                return;
            default:
                ValvoTecApplication valvoTecApplication3 = this.application;
                ValvoTecApplication valvoTecApplication4 = ValvoTecApplication.instance;
                // Same empty value as kind 0, written straight to preferences instead of through
                // saveReferrer.
                AppContext.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
                ReferrerClient referrerClient3 = valvoTecApplication3.referrerClient;
                if (referrerClient3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }
                referrerClient3.endConnection();
                return;
        }
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        String str;
        switch (this.kind) {
            case 0:
                ValvoTecApplication valvoTecApplication = this.application;
                // Result codes follow the library's constants: 0 is OK, 1 is service unavailable,
                // 2 is feature not supported. Any other code stores nothing and only closes the
                // connection.
                if (i == 0) {
                    try {
                        ReferrerClient referrerClient = valvoTecApplication.referrerClient;
                        if (referrerClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                            throw null;
                        }
                        String string = referrerClient.getDetails().bundle.getString("install_referrer");
                        // A null referrer makes this check throw, and the catch below turns that
                        // into a stored empty string.
                        Intrinsics.checkNotNullExpressionValue(string, "getInstallReferrer(...)");
                        valvoTecApplication.saveReferrer(string);
                    } catch (Exception unused) {
                        ValvoTecApplication valvoTecApplication2 = ValvoTecApplication.instance;
                        valvoTecApplication.saveReferrer("");
                    }
                } else if (i != 1) {
                    if (i == 2) {
                        ValvoTecApplication valvoTecApplication3 = ValvoTecApplication.instance;
                        valvoTecApplication.saveReferrer("");
                    }
                } else {
                    ValvoTecApplication valvoTecApplication4 = ValvoTecApplication.instance;
                    valvoTecApplication.saveReferrer("");
                }
                // Runs for every result code, so setup always ends with the connection closed
                // unless referrerClient is unset.
                ReferrerClient referrerClient2 = valvoTecApplication.referrerClient;
                if (referrerClient2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }
                referrerClient2.endConnection();
                return;
            default:
                ValvoTecApplication valvoTecApplication5 = this.application;
                if (i == 0) {
                    try {
                        // keeps the RemoteException handler legal for the compiler
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ReferrerClient referrerClient3 = valvoTecApplication5.referrerClient;
                        if (referrerClient3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                            throw null;
                        }
                        str = referrerClient3.getDetails().bundle.getString("install_referrer");
                        // This path maps a null referrer to "" itself instead of relying on an
                        // exception.
                        if (str == null) {
                            str = "";
                        }
                        ValvoTecApplication valvoTecApplication6 = ValvoTecApplication.instance;
                        AppContext.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", str).apply();
                    } catch (RemoteException unused2) {
                        ValvoTecApplication valvoTecApplication7 = ValvoTecApplication.instance;
                        AppContext.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
                    }
                } else if (i != 1) {
                    if (i == 2) {
                        ValvoTecApplication valvoTecApplication8 = ValvoTecApplication.instance;
                        AppContext.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
                    }
                } else {
                    ValvoTecApplication valvoTecApplication9 = ValvoTecApplication.instance;
                    AppContext.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
                }
                // Closing happens after whatever value was stored, for every result code.
                ReferrerClient referrerClient4 = valvoTecApplication5.referrerClient;
                if (referrerClient4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }
                referrerClient4.endConnection();
                return;
        }
    }
}

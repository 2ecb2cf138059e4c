/*
 * Dexter listener that turns a multi-permission request result into one Boolean passed to
 * onResult: true only when every permission is granted, false otherwise. When any permission is
 * permanently denied and the host activity is at least started, it also logs an analytics event
 * and shows a dialog whose callback opens the permission settings.
 */
package ixvelio.app.valvotec.screen.picker;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.dialog.PermissionDialog;
import app.dialog.PermissionSettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import util.BooleanUtils;

public final class PermissionsResultListener implements MultiplePermissionsListener {
    public final Function1 onResult;
    public final PermissionHelper host;

    public PermissionsResultListener(Function1 function1, PermissionHelper permissionHelper) {
        this.onResult = function1;
        this.host = permissionHelper;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continues the request at once without showing a rationale; a null token is ignored.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report is never dereferenced; null is handed to BooleanUtils.isTrue instead.
        if (BooleanUtils.isTrue(multiplePermissionsReport != null ? Boolean.valueOf(multiplePermissionsReport.areAllPermissionsGranted()) : null)) {
            this.onResult.invoke(Boolean.TRUE);
        } else if (BooleanUtils.isTrue(multiplePermissionsReport != null ? Boolean.valueOf(multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) : null)) {
            PermissionHelper permissionHelper = this.host;
            FragmentActivity fragmentActivity = permissionHelper.activity;
            boolean z = false;
            // The dialog is shown only when the lifecycle is STARTED or RESUMED, which keeps the
            // fragment transaction away from a stopped activity.
            if (fragmentActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                z = true;
            }
            if (z) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(fragmentActivity).logEvent("POPUP_PERMISSION_LAUNCH", bundle);
                PermissionDialog permissionDialog = new PermissionDialog();
                permissionDialog.show(fragmentActivity.getSupportFragmentManager(), "");
                permissionDialog.setCallback(() -> {
                    PermissionSettingsKt.go2PermissionSetting(permissionHelper.activity);
                    return Unit.INSTANCE;
                });
            }
            // onResult gets false straight after the dialog is shown; nothing waits for the user
            // to come back from settings.
            this.onResult.invoke(Boolean.FALSE);
        } else {
            this.onResult.invoke(Boolean.FALSE);
        }
    }
}

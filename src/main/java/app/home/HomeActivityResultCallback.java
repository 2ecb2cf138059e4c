package app.home;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import lang.Unit;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.home.HomeFragment;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;

import functions.Function1;

import viewmodel.HomeViewModel;

import flow.StateFlow;

import navigation.NavigationController;

/**
 * The index picks the branch in handleResult; all three cases of onActivityResult share that one
 * method.
 */
public final class HomeActivityResultCallback implements ActivityResultCallback {

    public final HomeFragment fragment;
    public final int index;

    public HomeActivityResultCallback(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.index) {
            case 0:
                handleResult((ActivityResult) result);
                return;
            case 1:
                handleResult((ActivityResult) result);
                return;
            default:
                handleResult((ActivityResult) result);
                return;
        }
    }

    public final void handleResult(ActivityResult result) {
        Unit unit = null;
        HomeFragment fragment = this.fragment;
        int index = this.index;
        switch (index) {
            case 0:
                // -1 is the value of Activity.RESULT_OK.
                if (result.a == -1) {
                    fragment.getViewModel();
                }
                return;
            case 1: {
                // A result with no intent or no data URI leaves unit null, and the pending
                // template action is cleared.
                Intent intent = result.b;
                if (intent != null) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        int requestNone = HomeFragment.REQUEST_NONE;
                        fragment.getClass();
                        // The picked URI is handed on to RemovingBackgroundActivity through the
                        // camera launcher.
                        Intent intent2 = new Intent(fragment.requireContext(), RemovingBackgroundActivity.class);
                        intent2.setData(uri);
                        fragment.cameraLauncher.a(intent2);
                        unit = Unit.a;
                    }
                }
                if (unit == null) {
                    fragment.pendingTemplateAction = null;
                }
                return;
            }
            default: {
                Intent intent = result.b;
                if (intent != null) {
                    // A pending action takes the result first. Only when none is set does the
                    // image go to the view model and the app navigate to the template screen.
                    RemovingImageData dataObj = (RemovingImageData) intent.getParcelableExtra("data");
                    if (dataObj != null) {
                        Function1 action = fragment.pendingTemplateAction;
                        if (action != null) {
                            action.invoke(dataObj);
                            unit = Unit.a;
                        }
                        if (unit == null) {
                            HomeViewModel viewModel = fragment.getViewModel();
                            viewModel.getClass();
                            StateFlow state;
                            Object current;
                            // Retry until the new image data is stored without a concurrent change.
                            do {
                                state = viewModel.imageData;
                                current = state.getValue();
                            } while (!state.h(current, dataObj));
                            NavigationController navController = (NavigationController) fragment.navControllerLazy.getValue();
                            navController.navigate(R.id.action_homeFragment_to_homeTemplate, null);
                        }
                        // The action is cleared after any data result so it runs only once.
                        fragment.pendingTemplateAction = null;
                    }
                }
                return;
            }
        }
    }
}

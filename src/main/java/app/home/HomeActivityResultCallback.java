/*
 * Handles activity results for a home fragment, with the index fixed at construction choosing one
 * of three branches. Index 0 only fetches the view model when the result is OK. Index 1 takes an
 * image URI from the returned intent and launches the background-removing screen through the
 * fragment's camera launcher. Any other index reads the returned image data and passes it to the
 * fragment's pending template action, or, when none is set, stores it in the view model and
 * navigates to the template screen.
 */
package app.home;

import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.Unit;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.home.HomeFragment;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;

import kotlin.jvm.functions.Function1;

import home.HomeViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.navigation.NavController;

public final class HomeActivityResultCallback implements ActivityResultCallback<ActivityResult> {

    public final HomeFragment fragment;
    public final int index;

    public HomeActivityResultCallback(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Every index goes to handleResult, which branches on the index a second time.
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
        // Stays null unless a branch completes its main action, and is then read as the flag that
        // picks the fallback.
        Unit unit = null;
        HomeFragment fragment = this.fragment;
        int index = this.index;
        switch (index) {
            case 0:
                // -1 is Activity.RESULT_OK; any other result code does nothing.
                if (result.getResultCode() == -1) {
                    fragment.getViewModel();
                }
                return;
            case 1: {
                Intent intent = result.getData();
                if (intent != null) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        int requestNone = HomeFragment.REQUEST_NONE;
                        fragment.getClass();
                        Intent intent2 = new Intent(fragment.requireContext(), RemovingBackgroundActivity.class);
                        intent2.setData(uri);
                        fragment.getCameraLauncher().launch(intent2);
                        unit = Unit.INSTANCE;
                    }
                }
                // With no intent or no URI, nothing was launched, so the pending template action
                // is dropped.
                if (unit == null) {
                    fragment.setPendingTemplateAction(null);
                }
                return;
            }
            default: {
                Intent intent = result.getData();
                if (intent != null) {
                    RemovingImageData dataObj = (RemovingImageData) intent.getParcelableExtra("data");
                    if (dataObj != null) {
                        // A pending action set on the fragment takes priority; only when none is
                        // set is the data stored and the template screen opened.
                        Function1 action = fragment.getPendingTemplateAction();
                        if (action != null) {
                            action.invoke(dataObj);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            HomeViewModel viewModel = fragment.getViewModel();
                            viewModel.getClass();
                            MutableStateFlow state;
                            Object current;
                            // Retry until the new image data is stored without a concurrent change.
                            do {
                                state = viewModel.getRemovingImage();
                                current = state.getValue();
                            } while (!state.compareAndSet(current, dataObj));
                            // The event bus value is cast to a NavController, so it must hold one
                            // whenever this fallback runs.
                            NavController navController = (NavController) fragment.getEventBus().getValue();
                            navController.navigate(R.id.action_homeFragment_to_homeTemplate, null);
                        }
                        // Runs on both paths once image data was found, so a pending action is
                        // used at most once.
                        fragment.setPendingTemplateAction(null);
                    }
                }
                return;
            }
        }
    }
}

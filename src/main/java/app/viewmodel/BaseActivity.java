/*
 * Base screen tying an editor view model to dialogs. onCreate runs setupView and then observeData,
 * which collects the view model's event flow and load state with STARTED passed as the lifecycle
 * state. Loading dialogs, and alert dialogs when asked for, are recorded in pendingDialogs, so one
 * dismissPendingDialogs call closes them before a new loading, error or rating dialog appears.
 * Error states reach handleErrorState, which opens a non-cancelable InfoDialogFragment whose
 * buttons call back into this activity. Image saving goes through saveImageLauncher.
 */
package app.viewmodel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import ixvelio.app.valvotec.util.FlowCollectKt;

import kotlin.LazyKt;
import androidx.activity.result.contract.ActivityResultContracts;
import app.dialog.InfoDialogFragment;
import app.dialog.LoadingDialog;
import app.dialog.RatingDialog;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import functions.LoadMoreListener;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import appcontext.AppContext;
import kotlin.reflect.KProperty;
import ui.state.ErrorContent;
import ui.state.ErrorState;
import ui.state.NoneState;
import ui.state.TimeoutErrorContent;

import java.util.ArrayList;
import java.util.Objects;

import ixvelio.app.valvotec.ValvoTecApplication;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.SaveImageResult;
import ixvelio.app.valvotec.dialog.SaveImageActivity;

public abstract class BaseActivity extends AppCompatActivity implements LoadingListener {
    /**
     * Set by each showLoading to the newest loading dialog and never reset to null in this class.
     */
    public LoadingDialog loadingDialog;
    /**
     * Filled by showLoading, and by showAlert$default when mask bit 256 is set; emptied by
     * dismissPendingDialogs.
     */
    public final ArrayList pendingDialogs;
    /**
     * Resolved through provideViewModel on first access. LazyThreadSafetyMode.NONE does no
     * locking, so it relies on access from one thread, here the main thread via onCreate.
     */
    public final Lazy viewModel;
    public final ActivityResultLauncher saveImageLauncher;

    public static final int $stable;

    static {
        $stable = 0;
    }

    public BaseActivity() {
        this.viewModel = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                (kotlin.jvm.functions.Function0<EditorViewModel>) this::provideViewModel
        );
        this.pendingDialogs = new ArrayList<>();
        // Registered in the constructor because AndroidX only allows result launchers to be
        // registered before the activity is STARTED. Results go to an ActivityResultHandler built
        // with this activity and 1.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(
                this,
                1
        ));
        this.saveImageLauncher = registerForActivityResult;
    }

    /**
     * Applies defaults chosen by mask i, then shows an info dialog only when the activity is at
     * least STARTED; otherwise the call is dropped. Bit 2 blanks the title, bit 8 uses the common
     * cancel label (else null) and bit 16 the common OK label (else null). Bit 64 drops
     * controllerFactory, bit 128 sets gravity 80 instead of 0, and bit 256 records the dialog in
     * pendingDialogs. Example: i = 18 gives an empty title, a null cancel label, the OK label,
     * gravity 0 and no recording.
     */
    public static void showAlert$default(
            BaseActivity baseActivity,
            String str,
            String str2,
            LoadMoreListener loadMoreListener,
            Function0 controllerFactory,
            int i) {
        if ((i & 2) != 0) {
            str = "";
        }
        String s;
        if ((i & 8) != 0) {
            s = baseActivity.getString(R.string.common_cancel);
        } else {
            s = null;
        }
        String s2;
        if ((i & 16) != 0) {
            s2 = baseActivity.getString(R.string.common_ok);
        } else {
            s2 = null;
        }
        if ((i & 64) != 0) {
            controllerFactory = null;
        }

        int gravity = (i & 128) != 0 ? 80 : 0;
        boolean pendingDialog = (i & 256) != 0;

        if (baseActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            AlertButtonAction okAction = new AlertButtonAction(s2, loadMoreListener, 0);
            AlertButtonAction cancelAction = new AlertButtonAction(s, controllerFactory, 1);

            InfoDialogFragment dialog = new InfoDialogFragment();
            dialog.title = str;
            dialog.message = str2;
            dialog.title = str;
            dialog.positiveAction = okAction;
            dialog.negativeAction = cancelAction;
            dialog.setCancelable(false);
            dialog.icon = null;
            dialog.gravity = gravity;
            dialog.customView = null;
            dialog.show(baseActivity.getSupportFragmentManager(), null);
            if (pendingDialog) {
                baseActivity.pendingDialogs.add(dialog);
            }
        }
    }

    /**
     * Does nothing for a null result. Otherwise wraps the result in SaveData with two empty
     * strings, puts it under the "data" extra and starts SaveImageActivity.
     */
    public static void startSaveImage(
            BaseActivity baseActivity,
            SaveImageResult saveImageResult
    ) {
        if (saveImageResult != null) {
            SaveImageActivity.SaveData savedData = new SaveImageActivity.SaveData(
                    saveImageResult,
                    "",
                    ""
            );
            Intent intent = new Intent(
                    baseActivity,
                    SaveImageActivity.class).putExtra("data", savedData);
            baseActivity.saveImageLauncher.launch(intent);
        }
    }

    /**
     * Returns early below STARTED. Otherwise closes every pending dialog, including any earlier
     * loading dialog, then shows a new one and records it in both loadingDialog and
     * pendingDialogs.
     */
    @Override
    public final void showLoading(String title, boolean canDismiss) {
        if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
            return;
        }
        this.dismissPendingDialogs();

        LoadingDialog.Companion.getClass();
        LoadingDialog loadingDialog = new LoadingDialog();

        loadingDialog.setDialogTitle(title);
        loadingDialog.setCanDismiss(canDismiss);
        this.loadingDialog = loadingDialog;
        loadingDialog.show(
                getSupportFragmentManager(),
                "LoadingDialogFragment"
        );
        this.pendingDialogs.add(this.loadingDialog);
    }

    /**
     * Called once, on the first getViewModel.
     */
    public abstract EditorViewModel provideViewModel();

    public EditorViewModel getViewModel() {
        return (EditorViewModel) this.viewModel.getValue();
    }

    /**
     * ErrorContent closes pending dialogs and opens an error dialog whose primary button uses
     * ErrorCallback 1 and whose secondary button uses ErrorCallback 0. NoneState only closes
     * pending dialogs; other states are ignored.
     */
    public final void handleErrorState(ErrorState errorState) {
        if (errorState instanceof ErrorContent) {
            dismissPendingDialogs();
            showErrorDialog((ErrorContent) errorState, new ErrorCallback(this, 0), new ErrorCallback(
                    this,
                    1
            ));
        } else if (Objects.equals(errorState, NoneState.instance)) {
            dismissPendingDialogs();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupView();
        observeData();
    }

    /**
     * Finishes the activity only for a timeout error; subclasses override this for other states.
     */
    public void onErrorState(ErrorState errorState) {
        if (errorState instanceof TimeoutErrorContent) {
            finish();
        }
    }

    public void onErrorStateUnhandled(ErrorState errorState) {
    }

    /**
     * dismissAllowingStateLoss lets this run after the activity state is saved without throwing.
     * Null entries are skipped, and the list is cleared afterwards.
     */
    public final void dismissPendingDialogs() {
        ArrayList dialogs = this.pendingDialogs;
        for (DialogFragment dialogFragment : (ArrayList<DialogFragment>) dialogs) {
            if (dialogFragment != null) {
                dialogFragment.dismissAllowingStateLoss();
            }
        }
        dialogs.clear();
    }

    /**
     * Closes only the latest loading dialog and leaves pendingDialogs as it is; does nothing
     * before the first showLoading.
     */
    public final void dismissLoading() {
        DialogFragment dialogFragment = this.loadingDialog;
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    public void observeData() {
        Flow eventFlow = getViewModel().getEventFlow();
        Lifecycle.State state = Lifecycle.State.STARTED;
        FlowCollectKt.launchAndCollect(eventFlow, this, state, new StateCollector(this, 0));
        FlowCollectKt.launchAndCollect(
                getViewModel().getLoadState(),
                this,
                state,
                new StateCollector(
                        this,
                        1
                )
        );
    }

    public void setupView() {
    }

    /**
     * Null title or body ids become empty strings. function12 drives the primary button and
     * function1 the secondary one. The dialog is not recorded in pendingDialogs, so
     * dismissPendingDialogs leaves it open.
     */
    public final void showErrorDialog(ErrorContent errorState, Function1 function1, Function1 function12) {
        Number title = errorState.getTitle();
        String title2 = title != null ? getString(title.intValue()) : null;

        if (title2 == null) title2 = "";
        Number body = errorState.getBody();
        String body2 = body != null ? getString(body.intValue()) : null;
        if (body2 == null) body2 = "";

        ErrorButtonAction primaryAction = new ErrorButtonAction(
                errorState,
                this, function12,
                0
        );

        ErrorButtonAction secondaryAction = new ErrorButtonAction(
                errorState,
                this,
                function1,
                1
        );

        InfoDialogFragment dialog = new InfoDialogFragment();
        dialog.title = title2;
        dialog.message = body2;
        dialog.title = title2;
        dialog.positiveAction = primaryAction;
        dialog.negativeAction = secondaryAction;
        dialog.setCancelable(false);
        dialog.icon = errorState.getIcon();
        dialog.gravity = 80;
        dialog.customView = null;
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Closes pending dialogs first, then stores the current time in milliseconds under
     * TIMESTAMP_RATING in the "snap_edit" preferences opened in mode 0. apply writes in the
     * background.
     */
    public final void showRating() {
        dismissPendingDialogs();
        RatingDialog ratingDialog = new RatingDialog();
        ratingDialog.show(getSupportFragmentManager(), "");
        long time = System.currentTimeMillis();

        ValvoTecApplication application = ValvoTecApplication.instance;
        SharedPreferences sharedPreferences = AppContext.get().getSharedPreferences(
                "snap_edit",
                0
        );
        sharedPreferences.edit().putLong(
                "TIMESTAMP_RATING",
                time
        ).apply();
    }
}

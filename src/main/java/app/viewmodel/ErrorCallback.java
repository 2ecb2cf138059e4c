/*
 * One class serves both error dialog buttons, picked by type; every type other than 0 takes the
 * primary path.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.state.ErrorState;

/**
 * The error dialog's button callbacks: 0 (secondary button) passes the error to
 * onErrorStateUnhandled, 1 (primary button) to onErrorState, which finishes on a timeout.
 */
public final class ErrorCallback implements Function1<ErrorState, Unit> {
    public final BaseActivity activity;
    /**
     * Fixed at construction; it selects which activity handler runs.
     */
    public final int type;

    public ErrorCallback(BaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final Unit invoke(ErrorState errorState) {
        switch (type) {
            case 0:
                activity.onErrorStateUnhandled(errorState);
                break;
            default:
                activity.onErrorState(errorState);
                break;
        }
        // Unit.INSTANCE is returned because the Kotlin Function1 is implemented from Java.
        return Unit.INSTANCE;
    }
}

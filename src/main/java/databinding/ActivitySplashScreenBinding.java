/*
 * Wraps the inflated splash layout so callers reach its root and progress bar as fields; inflate
 * is the only place that creates the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import v4.ViewBinding;

import ixvelio.app.valvotec.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar loadingProgress;

    /**
     * Holds the splash layout's root and its loading indicator.
     */
    public ActivitySplashScreenBinding(ConstraintLayout root, ProgressBar loadingProgress) {
        this.root = root;
        this.loadingProgress = loadingProgress;
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the caller must add the root itself, for example with
        // setContentView.
        View view = inflater.inflate(R.layout.activity_splash_screen, null, false);
        // The layout's root must be a ConstraintLayout or the cast throws; a missing
        // loadingProgress id leaves the field null.
        return new ActivitySplashScreenBinding((ConstraintLayout) view, view.findViewById(R.id.loadingProgress));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

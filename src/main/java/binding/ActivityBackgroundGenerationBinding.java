/*
 * Inflates the background generation layout and keeps its close button, progress panel (bar and
 * label) and Epoxy list as final fields, so callers reach each view without searching the tree
 * again. The constructor is private, so inflate is the only way to build one, and getRoot hands
 * back the LinearLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The view binding of res/layout/activity_background_generation.xml (BackgroundGenerationActivity). */
public final class ActivityBackgroundGenerationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnClose;
    public final LinearLayout layoutProgress;
    public final ProgressBar progressBar;
    public final TextView progressLabel;
    public final EpoxyRecyclerView rcvList;

    /**
     * Each lookup runs once here against the new root; an id absent from the layout leaves its
     * field null instead of failing.
     */
    private ActivityBackgroundGenerationBinding(LinearLayout root) {
        this.rootView = root;
        this.btnClose = root.findViewById(R.id.btn_close);
        this.layoutProgress = root.findViewById(R.id.layout_progress);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.progressLabel = root.findViewById(R.id.progress_label);
        this.rcvList = root.findViewById(R.id.rcv_list);
    }

    public static ActivityBackgroundGenerationBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false leaves the root detached and skips the root's XML layout
        // params; the cast requires the layout's top view to be a LinearLayout, or
        // ClassCastException is thrown.
        return new ActivityBackgroundGenerationBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_background_generation, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

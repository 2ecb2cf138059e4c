package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The view binding of res/layout/activity_background_generation.xml (BackgroundGenerationActivity). */
public final class ActivityBackgroundGenerationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnClose;
    public final LinearLayout layoutProgress;
    public final ProgressBar progressBar;
    public final TextView progressLabel;
    public final LinearLayout listResults;
    public final TextView generateMore;

    private ActivityBackgroundGenerationBinding(LinearLayout root) {
        this.rootView = root;
        this.btnClose = root.findViewById(R.id.btn_close);
        this.layoutProgress = root.findViewById(R.id.layout_progress);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.progressLabel = root.findViewById(R.id.progress_label);
        this.listResults = root.findViewById(R.id.list_results);
        this.generateMore = root.findViewById(R.id.generate_more);
    }

    public static ActivityBackgroundGenerationBinding inflate(LayoutInflater inflater) {
        return new ActivityBackgroundGenerationBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_background_generation, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

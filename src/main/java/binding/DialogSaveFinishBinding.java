/*
 * Binds the save-finish layout: a close icon, the result image, a result text, a banner text and
 * share, download and home buttons. inflate inflates the layout detached, finds each view by id
 * and passes them in declared order to the public constructor, which stores them unchanged.
 * getRoot returns the root typed as LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

public final class DialogSaveFinishBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final ImageView imgResult;
    public final TextView resultText;
    public final TextView banner;
    public final Button shareButton;
    public final Button downloadButton;
    public final Button homeButton;

    /**
     * The saved-image screen: the result preview, its size text, the high-quality export banner
     * and the close, share, done and home buttons.
     */
    public DialogSaveFinishBinding(LinearLayout rootView, ImageView closeButton, ImageView imgResult, TextView resultText,
                                   TextView banner, Button shareButton, Button downloadButton, Button homeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.imgResult = imgResult;
        this.resultText = resultText;
        this.banner = banner;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.homeButton = homeButton;
    }

    public static DialogSaveFinishBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_save_finish, null, false);
        // The three Button arguments are positional and share a type, so swapping the share,
        // download or home ids would still compile and wire the wrong button; the root cast
        // requires a LinearLayout at the top of the layout.
        return new DialogSaveFinishBinding(
                (LinearLayout) root,
                root.findViewById(R.id.closeButton),
                root.findViewById(R.id.imgResult),
                root.findViewById(R.id.resultText),
                root.findViewById(R.id.banner),
                root.findViewById(R.id.shareButton),
                root.findViewById(R.id.downloadButton),
                root.findViewById(R.id.homeButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the developer layout to typed fields: a toolbar, a text editor and two buttons. inflate
 * looks each view up from the newly inflated root and passes them to the public constructor, which
 * only stores them, so the constructor can also take views built elsewhere. getRoot narrows its
 * return type to LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

public final class ActivityDeveloperBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final EditText editor;
    public final Button btnOpen;
    public final Button btnOptimize;

    /** The developer screen: its toolbar (menu), the template URL/JSON box and the open and optimize buttons. */
    public ActivityDeveloperBinding(LinearLayout rootView, Toolbar toolbar, EditText editor, Button btnOpen, Button btnOptimize) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.editor = editor;
        this.btnOpen = btnOpen;
        this.btnOptimize = btnOptimize;
    }

    public static ActivityDeveloperBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_developer, null, false);
        // The root cast needs a LinearLayout at the top of the layout, and each findViewById
        // result is cast to its parameter type by generic inference, so a view of the wrong type
        // under an id throws ClassCastException here.
        return new ActivityDeveloperBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.editor),
                root.findViewById(R.id.btnOpen), root.findViewById(R.id.btnOptimize));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Wraps a single view that is itself the layout's root, and getRoot returns it unchanged.
 */
package binding;

import android.view.View;

import v4.ViewBinding;

public final class SingleViewBinding implements ViewBinding {

    public final View rootView;

    public SingleViewBinding(View view) {
        this.rootView = view;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}

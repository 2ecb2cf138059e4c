/*
 * Subclass of the home template item view that can be built in code from a context alone, passing
 * a null attribute set.
 */
package template;

import android.content.Context;

import ixvelio.app.valvotec.screen.home.view.HomeTemplateItemView;

public final class TemplateListItemView extends HomeTemplateItemView {

// Constructors

    public TemplateListItemView(Context context) {
        super(context, null);
    }
}

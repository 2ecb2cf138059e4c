/*
 * Style item view variant built from a context alone, without attributes.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.content.Context;

public final class AddTextAllStyleItemView extends AddTextStyleItemView {
    public AddTextAllStyleItemView(Context context) {
        super(context, null);
    }
}

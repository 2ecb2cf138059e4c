/*
 * Singleton ErrorContent giving Android resource ids for a generic unknown-error popup: title and
 * body strings, a connectivity-error icon and a close label for the primary button.
 */
package app.editor.layer;

import ixvelio.app.valvotec.R;
import ui.state.ErrorContent;

public final class ErrorPopupResources implements ErrorContent {
    public static final ErrorPopupResources INSTANCE = new ErrorPopupResources();

    @Override // ui.state.ErrorContent
    public final Integer getBody() {
        return Integer.valueOf((int) R.string.popup_error_unknown_body);
    }

    @Override // ui.state.ErrorContent
    public final Integer getIcon() {
        return Integer.valueOf((int) R.drawable.ic_connectivity_error);
    }

    @Override // ui.state.ErrorContent
    public final Integer getPrimaryButtonText() {
        return Integer.valueOf((int) R.string.common_close);
    }

    @Override // ui.state.ErrorContent
    public final Integer getSecondaryButtonText() {
        // Returns null, so this popup has no secondary button text.
        return null;
    }

    @Override // ui.state.ErrorContent
    public final Integer getTitle() {
        return Integer.valueOf((int) R.string.popup_error_unknown_title);
    }
}

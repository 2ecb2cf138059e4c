/*
 * Fixed error content for a lost connection. The constructor assigns all five resource ids and the
 * getters return them unchanged, so every instance carries an icon, a title, a body, a retry
 * primary text and a close secondary text.
 */
package ui.state;

public final class NoConnectionErrorContent implements ErrorContent {
    public final Integer icon;
    public final Integer title;
    public final Integer body;
    public final Integer primaryButtonText;
    public final Integer secondaryButtonText;

    /**
     * Each int resource id is autoboxed into an Integer, so none of this class's getters returns
     * null.
     */
    public NoConnectionErrorContent() {
        this.icon = ixvelio.app.valvotec.R.drawable.ic_connection_lost;
        this.title = ixvelio.app.valvotec.R.string.popup_error_no_connection_title;
        this.body = ixvelio.app.valvotec.R.string.popup_error_no_connection_body;
        this.primaryButtonText = ixvelio.app.valvotec.R.string.common_retry;
        this.secondaryButtonText = ixvelio.app.valvotec.R.string.common_close;
    }

    // Implementing ErrorContent interface methods
    @Override
    public final Integer getPrimaryButtonText() {
        return this.primaryButtonText;
    }

    @Override
    public final Integer getIcon() {
        return this.icon;
    }

    @Override
    public final Integer getSecondaryButtonText() {
        return this.secondaryButtonText;
    }

    @Override
    public final Integer getTitle() {
        return this.title;
    }

    @Override
    public final Integer getBody() {
        return this.body;
    }
}

/*
 * Fixed error content for a timeout, with an icon, a title, a body and a primary text resource
 * named common_got_it, but no secondary text.
 */
package ui.state;

public final class TimeoutErrorContent implements ErrorContent {

    public final Integer icon;
    public final Integer title;
    public final Integer body;
    public final Integer primaryButtonText;
    /**
     * Final and set to null at declaration, so getSecondaryButtonText returns null for every
     * instance.
     */
    public final Integer secondaryButtonText = null;

    /**
     * Sets the other four fields from int resource ids, which autobox to non-null Integers for
     * their getters.
     */
    public TimeoutErrorContent() {
        this.icon = ixvelio.app.valvotec.R.drawable.ic_server_outage;
        this.title = ixvelio.app.valvotec.R.string.popup_error_timeout_title;
        this.body = ixvelio.app.valvotec.R.string.popup_error_timeout_body;
        this.primaryButtonText = ixvelio.app.valvotec.R.string.common_got_it;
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

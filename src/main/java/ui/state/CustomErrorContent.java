/*
 * Error popup content whose five resource ids are chosen at construction from a bit mask. The
 * getters return the stored values unchanged, so a part whose bit is clear reads back as null,
 * except the primary text.
 */
package ui.state;

// Error content whose parts, selected by the mask bits, fall back to the unknown-error defaults
public class CustomErrorContent implements ErrorContent {
    /**
     * Each field is a resource id or null, and primaryButtonText is the only one that can come
     * from the caller.
     */
    public final Integer icon;
    public final Integer title;
    public final Integer body;
    public final Integer primaryButtonText;
    public final Integer secondaryButtonText;

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 select the default icon, title, body, primary text and
     * secondary text. Defaults 0x1f fills all five and ignores primaryButtonText. Defaults 0x7
     * fills icon, title and body, keeps the given primary text and leaves secondary null.
     */
    public CustomErrorContent(Integer primaryButtonText, int defaults) {
        Integer icon = (defaults & 0x1) != 0 ? Integer.valueOf(ixvelio.app.valvotec.R.drawable.ic_connectivity_error) : null;
        Integer title = (defaults & 0x2) != 0 ? Integer.valueOf(ixvelio.app.valvotec.R.string.popup_error_unknown_title) : null;
        Integer body = (defaults & 0x4) != 0 ? Integer.valueOf(ixvelio.app.valvotec.R.string.popup_error_unknown_body) : null;
        // When bit 0x8 is clear, the caller's value is kept rather than null, so a null argument
        // with that bit clear leaves the primary text null.
        Integer primary = (defaults & 0x8) != 0 ? Integer.valueOf(ixvelio.app.valvotec.R.string.common_retry) : primaryButtonText;
        Integer secondaryButtonText = (defaults & 0x10) != 0 ? Integer.valueOf(ixvelio.app.valvotec.R.string.common_close) : null;

        this.icon = icon;
        this.title = title;
        this.body = body;
        this.primaryButtonText = primary;
        this.secondaryButtonText = secondaryButtonText;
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

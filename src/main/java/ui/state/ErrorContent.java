package ui.state;

// Icon and text resources of an error popup
public interface ErrorContent extends ErrorState {
    /**
     * Each getter may return null when that part is absent.
     */
    Integer getPrimaryButtonText();

    Integer getIcon();

    Integer getSecondaryButtonText();

    Integer getTitle();

    Integer getBody();
}

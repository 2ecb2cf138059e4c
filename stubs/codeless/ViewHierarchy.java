package codeless;

/** Stand-in for the Facebook SDK's view-hierarchy helper object, whose instance app/settings/AppSettings names (and guards as a crash-shield key). */
public final class ViewHierarchy {
    /**
     * Only the instance; the real helper's methods are absent.
     */
    public static final ViewHierarchy INSTANCE = new ViewHierarchy();

    private ViewHierarchy() {}
}

// Stand-in for the shared task scheduler a connection pool runs its clean-ups on (minified, under
// the name app/bridge2/TaggedHolder imports; OkHttp's TaskRunner.INSTANCE has this shape): the one
// instance.
package scheduling;

public final class PremiumPurchaseBinding {
    public static final PremiumPurchaseBinding INSTANCE = new PremiumPurchaseBinding();

    private PremiumPurchaseBinding() {}
}

// Stand-in for viewpager2's page-aware accessibility provider under its minified name
// (app/libinfo/DeferredAction's page action moves its pager, f).
package androidx.viewpager2.widget;

public class k_2 {
    public final app.widget.ViewPager2 f;

    public k_2(app.widget.ViewPager2 pager) {
        this.f = pager;
    }
}

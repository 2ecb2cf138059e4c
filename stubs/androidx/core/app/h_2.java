// Stand-in for a minified class that holds one value for several merged bodies: Lottie's network
// cache provider holder (app/network2/DataHolder; b holds the Context whose cache folder it uses),
// and, with tag 3, the colour picker's fragment-result listener (app/valvotec/editor/EditorSupport;
// b is the function that gets the picked colour, the result's "data").
package androidx.core.app;

import android.os.Bundle;
import androidx.fragment.app.FragmentResultListener;
import kotlin.jvm.functions.Function1;

public class h_2 implements FragmentResultListener {
    public final Object b;
    private final int tag;

    public h_2(Object context) {
        this.b = context;
        this.tag = 0;
    }

    public h_2(Object value, int tag) {
        this.b = value;
        this.tag = tag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFragmentResult(String requestKey, Bundle result) {
        if (tag != 3) {
            throw new UnsupportedOperationException("body " + tag + " is not a fragment-result listener");
        }
        String color = result.getString("data");
        if (color != null) {
            ((Function1<Object, Object>) b).invoke(color);
        }
    }
}

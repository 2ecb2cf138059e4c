/*
 * Logs a text-size analytics event when the user releases the slider. The slider value is
 * truncated to an int under the key text_size, so 18.7 is reported as 18.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import android.os.Bundle;

import com.google.android.material.slider.BaseOnSliderTouchListener;
import com.google.android.material.slider.Slider;

import lb.Analytics;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class SliderTouchListener implements BaseOnSliderTouchListener {
    @Override
    public void onStartTrackingTouch(Object obj) {
        // Only the end of a drag is reported.
    }

    @Override
    public void onStopTrackingTouch(Object obj) {
        Pair[] fontPairArr = new Pair[1];
        Slider slider = (Slider) obj;
        fontPairArr[0] = new Pair("text_size", Integer.valueOf((int) slider.getValue()));
        Bundle bundle = BundleKt.bundleOf(fontPairArr);
        // The event name and bundle go to the client from Analytics.instance() through its zzy
        // method.
        Analytics.instance().getClient().zzy("TEXT_EDITOR_CLICK_TEXT_SIZE", bundle);
    }
}

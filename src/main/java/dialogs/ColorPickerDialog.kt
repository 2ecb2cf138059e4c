/*
 * Inflates the picker layout and wires the palette to its bars and preview. On done it posts the
 * colour through the parent fragment manager and then dismisses; cancel only dismisses, so no
 * result is sent.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.colorpicker.AlphaSlideBar
import ixvelio.app.valvotec.screen.colorpicker.BrightnessSlideBar
import slider.ColorPickerView

/**
 * The colour picker: a palette with its alpha and brightness bars and a preview; done hands the
 * picked colour back as the fragment result "color_picker" ("data": "#AARRGGBB").
 */
class ColorPickerDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_color_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val picker = view.findViewById<ColorPickerView>(R.id.color_picker_view)!!
        val preview = view.findViewById<View>(R.id.color_preview)!!
        picker.attachAlphaSlider(view.findViewById<AlphaSlideBar>(R.id.alpha_slide_bar)!!)
        picker.attachBrightnessSlider(view.findViewById<BrightnessSlideBar>(R.id.brightness_slide_bar)!!)
        // The preview follows each change; the line after paints it once for the colour the
        // palette starts with.
        picker.onColorChanged = { preview.setBackgroundColor(it) }
        preview.setBackgroundColor(picker.color)
        view.findViewById<View>(R.id.btn_cancel)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_done)!!.setOnClickListener {
            // Formats all eight hex digits with alpha first, e.g. opaque red 0xFFFF0000 gives
            // "#FFFF0000"; a listener for "color_picker" on the parent manager receives it.
            parentFragmentManager.setFragmentResult("color_picker", bundleOf("data" to String.format("#%08X", picker.color)))
            dismiss()
        }
    }
}

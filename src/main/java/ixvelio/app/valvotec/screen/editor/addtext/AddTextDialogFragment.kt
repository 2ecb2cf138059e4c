/*
 * A full-screen dialog lets the user type a text layer and pick its style, size and alignment,
 * then hands the result to the parent fragment manager when Done is tapped. The chosen style is
 * kept in an argument-backed property that typing and style picks keep updating. Style picks come
 * from a short list and a four-column grid of all styles. onViewCreated reads that style back to
 * set up the field, the size slider, the gravity buttons and the tinted window background. Done
 * copies the current text, slider value and field gravity into the style and sends it with the
 * final_index flag.
 */
package ixvelio.app.valvotec.screen.editor.addtext

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.DialogFragmentAddTextBinding
import extensions.hideKeyboard
import extensions.onClick as setOnClick
import graphics.withAlpha
import java.util.Locale
import extensions.argument
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.common.TextItem
import app.settings.ThumbnailLoader.applyFont as applyFontAndStyle
import textstyle.applyTextItem

class AddTextDialogFragment : DialogFragment() {

    override fun getTheme(): Int {
        return R.style.Theme_IxveLio_TransparentStatusBar
    }

    /**
     * The default for selectedStyle is built from the first entry of this list, so the list must
     * not be empty.
     */
    private val textItems by lazy { TextItem.defaultStyles() }
    private val controller by lazy { AddTextController() }
    private val allStyleController by lazy { AddTextAllStyleController() }

    private lateinit var binding: DialogFragmentAddTextBinding

    /** The text layer's item being edited (the editor sets it before showing the dialog). */
    var textItem: TextItem
        get() = selectedStyle
        set(value) { selectedStyle = value }

    /** Handed back with the result (the editor's layer menu opens the dialog with true). */
    var isFinalIndex by argument(false, "final_index")

    /**
     * The "see all" callback sets this to true, and when the view is created with it true, the
     * field is left unfocused.
     */
    private var openAllStyle by argument(false, "open_all_style")

    /**
     * By default this is the first style with empty text at size 40. It is replaced on every
     * keystroke and on every style pick.
     */
    private var selectedStyle by argument(
        textItems.first().copy(text = "", textSize = 40f),
        "text_style"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DialogFragmentAddTextBinding.inflate(inflater, null, false)
        // This must be assigned before onViewCreated, because edtText and every helper read the
        // field through binding.
        binding = view
        return view.root
    }


    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The window only exists once the dialog is started, so the full-screen size and the
            // background tint are applied here.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowBackground(selectedStyle.backgroundColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.setOnClick {
            dismiss()
        }
        binding.tvDone.setOnClick {
            finishEditing()
            // The typed text in the chosen style, at the slider's size and the chosen alignment.
            val result = selectedStyle.copy(
                text = edtText.text.toString(), textSize = binding.sliderTextSize.value, gravity = edtText.gravity
            )
            // The parent listens under this key and reads the TextItem from "data" and the flag
            // from "final_index".
            parentFragmentManager.setFragmentResult(
                "AddTextDialogFragment", bundleOf("data" to result, "final_index" to isFinalIndex)
            )
            dismiss()
        }
        binding.btnClose.setOnClick { dismiss() }
        binding.gravityCenter.setOnClick {
            updateGravity(Gravity.CENTER)
        }
        binding.gravityStart.setOnClick {
            updateGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        }
        binding.gravityEnd.setOnClick {
            updateGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        }
        // The field's size follows the slider live, in sp, and Done reads the slider value rather
        // than the field.
        binding.sliderTextSize.addOnChangeListener { _, value, _ ->
            edtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }
        binding.sliderTextSize.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}

            override fun onStopTrackingTouch(slider: Slider) {}
        })
        // When the field has focus, the keyboard toolbar is shown and the style lists are hidden;
        // when focus is lost, the two swap back.
        edtText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.llBottomKeyboard.isVisible = true
                binding.llBottomList.isVisible = false
            } else {
                binding.llBottomList.isVisible = true
                binding.llBottomKeyboard.isVisible = false
            }
        }
        edtText.doAfterTextChanged {
            // The typed text is copied into selectedStyle, so a later style pick or a recreated
            // dialog keeps it.
            selectedStyle = selectedStyle.copy(text = it?.toString() ?: "")
        }
        binding.rcvStylesShort.setItemSpacingDp(8)
        controller.apply {
            // The short list shows at most the first nine styles
            setItems(textItems.subList(0, minOf(9, textItems.size)))
            setSelectedId(selectedStyle.id)
            setCallbacks(
                clickListener = { style ->
                    applyStyle(style)
                }
            )
            // Clearing focus through finishEditing brings the style list back in place of the
            // keyboard toolbar.
            setSeeAllCallback {
                openAllStyle = true
                finishEditing()
            }
        }
        binding.rcvStylesShort.setController(controller)

        binding.rcvStyles.setItemSpacingDp(8)
        binding.rcvStyles.layoutManager = GridLayoutManager(requireContext(), 4)
        allStyleController.apply {
            setItems(textItems)
            setSelectedId(selectedStyle.id)
            setCallbacks(
                clickListener = { style ->
                    applyStyle(style)
                }
            )
        }
        binding.rcvStyles.setController(allStyleController)
        edtText.applyTextItem(selectedStyle)
        edtText.setTextColor(selectedStyle.textColor)
        edtText.setHintTextColor(selectedStyle.textColor.withAlpha(85))
        // Widen the slider range so that the style's text size fits
        if (selectedStyle.textSize > binding.sliderTextSize.valueTo) {
            binding.sliderTextSize.valueTo = selectedStyle.textSize
        } else if (selectedStyle.textSize < binding.sliderTextSize.valueFrom) {
            binding.sliderTextSize.valueFrom = selectedStyle.textSize
        }
        binding.sliderTextSize.value = selectedStyle.textSize
        updateGravity(selectedStyle.gravity)
        setWindowBackground(selectedStyle.backgroundColor)
        // When reopened for all styles, the field stays unfocused so the lists remain visible.
        // Otherwise focus is requested after 500 ms.
        if (openAllStyle) {
            finishEditing()
        } else {
            lifecycleScope.launch {
                delay(500)
                edtText.requestFocus()
            }
        }
        val args = Bundle()
        Firebase.analytics.logEvent("TEXT_EDITOR_LAUNCH", args)
    }

    val edtText get() = binding.edtText

    private fun updateGravity(gravity: Int) {
        edtText.gravity = gravity
        // Masking keeps only the horizontal part. START or CENTER_VERTICAL masks to START and
        // selects the start button, while the center button matches only the exact CENTER value.
        binding.gravityStart.isSelected = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.START
        binding.gravityCenter.isSelected = gravity == Gravity.CENTER
        binding.gravityEnd.isSelected = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.END
        // The cursor is moved to the end of the text after each alignment change.
        edtText.setSelection(edtText.length())
    }

    /**
     * The keyboard is hidden and focus is dropped. The field is then disabled and is re-enabled
     * 100 ms later in the fragment's lifecycle scope.
     */
    private fun finishEditing() {
        binding.edtText.hideKeyboard()
        binding.edtText.clearFocus()
        binding.edtText.isEnabled = false
        lifecycleScope.launch {
            delay(100)
            binding.edtText.isEnabled = true
        }
    }

    private fun applyStyle(style: TextItem) {
        selectedStyle = style
        controller.setSelectedId(selectedStyle.id)
        allStyleController.setSelectedId(selectedStyle.id)
        // Picking an all-caps style rewrites the current text in upper case. Switching to another
        // style later does not restore the original case.
        if (style.allCaps) edtText.setText(edtText.text.toString().uppercase(Locale.ROOT))
        edtText.setTextColor(style.textColor)
        edtText.setHintTextColor(style.textColor.withAlpha(85))
        // Font, colour, spacing and background follow the picked style, while size and alignment
        // stay as the user set them.
        edtText.applyFontAndStyle(style.font, style.textStyle)
        edtText.letterSpacing = style.characterSpacing
        setWindowBackground(style.backgroundColor)
    }

    private fun setWindowBackground(@ColorInt color: Int) {
        // The window is tinted with the style's background colour at alpha 200 of 255, which
        // replaces any alpha the colour already had.
        dialog?.window!!.setBackgroundDrawable(
            ColorDrawable(color).also {
                it.alpha = 200
            }
        )
    }

    companion object
}

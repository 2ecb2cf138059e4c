/*
 * A single-line search field. Text changes go to listeners added through setTextChangeListener,
 * and the keyboard's search action hands the current text to performSearch.
 */
package ixvelio.app.valvotec.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A search box: reports each text change and, on the keyboard's search action, the text to
 * search for.
 */
class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val editText = EditText(context).apply {
        id = ixvelio.app.valvotec.R.id.search_view_input
        isSingleLine = true
        // Single-line input lets the keyboard offer its search action, which the editor action
        // listener below handles.
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    @JvmField
    var performSearch: ((String) -> Unit)? = null

    val text: String
        get() = editText.text.toString()

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // performSearch is read at each press, so it can be set after construction; a null
                // one leaves the press consumed but does nothing, while other actions return
                // false.
                performSearch?.invoke(text)
                true
            } else false
        }
    }

    fun setTextChangeListener(listener: (Editable?) -> Unit) {
        // Each call adds another watcher, and earlier listeners stay and are all called.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = listener(s)
        })
    }

    fun setPerformSearch(listener: (String) -> Unit) {
        performSearch = listener
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE = 0
    }
}

/*
 * A dialog fragment that the caller configures by setting its public fields before showing it.
 * onCreateView reads those fields once to fill the dialog_confirm layout. Both buttons share
 * DialogButtonClickListener and are told apart by a kind of 0 or 1. onStart widens the window and
 * applies the gravity.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import ixvelio.app.valvotec.R

/**
 * The app's two-button message dialog: [title], [message], an optional [icon] or [customView], a
 * positive and an optional negative [DialogAction] (each dismisses first, then runs), shown at
 * [gravity] (80 = bottom). [onClose] runs on the close button, [onDismiss] on any dismissal.
 */
open class InfoDialogFragment : DialogFragment() {
    @JvmField var title: String? = null
    @JvmField var message: CharSequence? = null
    @JvmField var positiveAction: DialogAction? = null
    @JvmField var negativeAction: DialogAction? = null
    @JvmField var onClose: (() -> Unit)? = null
    @JvmField var onDismiss: (() -> Unit)? = null
    /**
     * 0 keeps the window's default gravity; otherwise onStart applies the value, for example 80
     * for the bottom.
     */
    @JvmField var gravity: Int = 0
    @JvmField var icon: Int? = null
    @JvmField var customView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_confirm, container, false)
        // The title view is hidden when the title is null or empty.
        root.findViewById<TextView>(R.id.dialogTitle)!!.apply { text = title; isVisible = !title.isNullOrEmpty() }
        root.findViewById<TextView>(R.id.dialogMessage)!!.text = message
        // With no icon, the view is hidden and keeps whatever image the layout gives it.
        root.findViewById<ImageView>(R.id.dialogIcon)!!.apply { icon?.let { setImageResource(it) }; isVisible = icon != null }
        // The custom view goes into the dialogCustom container. It must not already have a parent,
        // or addView throws.
        customView?.let { root.findViewById<ViewGroup>(R.id.dialogCustom)!!.addView(it) }
        // Kind 0 marks the positive button and kind 1 the negative one for the shared click
        // listener.
        bindButton(root.findViewById<Button>(R.id.dialogPositive)!!, positiveAction, 0)
        bindButton(root.findViewById<Button>(R.id.dialogNegative)!!, negativeAction, 1)
        root.findViewById<View>(R.id.dialogClose)!!.apply {
            // The close button shows only when onClose is set.
            isVisible = onClose != null
            // Closing through this button runs onClose in addition to the onDismiss callback that
            // every dismissal triggers.
            setOnClickListener { dismiss(); onClose?.invoke() }
        }
        return root
    }

    private fun bindButton(button: Button, action: DialogAction?, kind: Int) {
        val label = action?.label
        // A button with no action or an empty label is hidden, but its listener is still attached.
        button.isVisible = !label.isNullOrEmpty()
        button.text = label
        button.setOnClickListener(DialogButtonClickListener(this, kind))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Full width and wrapped height. The window belongs to the dialog, which exists by
            // onStart.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (gravity != 0) setGravity(gravity)
        }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal: either button, the close button, or a cancel such as back.
        onDismiss?.invoke()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}

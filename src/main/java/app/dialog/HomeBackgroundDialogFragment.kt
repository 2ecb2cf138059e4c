/*
 * Shows a non-cancelable dialog pinned to the bottom of the screen, with close and try-now buttons
 * handled by HomeBackgroundClickHandler. onStart widens the window to the screen width minus a
 * margin on each side and makes the window background transparent, so the layout sets the dialog's
 * look.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import binding.HomeBackgroundDialogBinding as VariantBinding

class HomeBackgroundDialogFragment : DialogFragment() {

    lateinit var binding: VariantBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VariantBinding.inflate(inflater)
        // DialogFragment has already created the dialog by the time onCreateView runs, so the
        // window can be positioned here.
        dialog?.window?.setGravity(Gravity.BOTTOM) // show at bottom

        // Back presses and outside taps do not close the dialog, so only the close and try-now
        // buttons can.
        isCancelable = false

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val width =
            resources.displayMetrics.widthPixels - ((16 * resources.displayMetrics.density).toInt() * 2)

        dialog?.window?.setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.ivClose as ImageView).setOnClickListener(HomeBackgroundClickHandler(this, 0)::invoke) //  close
        (binding.btnTryNow as TextView).setOnClickListener(HomeBackgroundClickHandler(this, 1)::invoke) //  try now
    }
}

package sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's base for sheets shown from the bottom; each subclass makes its own dialog and view. */
abstract class BaseDialogFragment : BottomSheetDialogFragment()

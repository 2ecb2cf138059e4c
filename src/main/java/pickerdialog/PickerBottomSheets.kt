/*
 * Lets editor code use its own names for the insert-layer sheets. The callback property reads and
 * writes the fragment's onDismissCallback directly and stores nothing of its own.
 */
package pickerdialog

import app.insertlayer.InsertLayerFragment
import app.insertlayer.ReplaceBackgroundFragment

// The editor names the insert/replace sheets by these names; they are the sheets of app.insertlayer.
typealias ImagePickerBottomSheet = InsertLayerFragment
typealias BackgroundPickerBottomSheet = ReplaceBackgroundFragment

/** The editor's name for the sheet's dismiss callback. */
var InsertLayerFragment.callback: (() -> Unit)?
    get() = onDismissCallback
    set(value) {
        onDismissCallback = value
    }

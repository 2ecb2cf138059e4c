/*
 * Gives the message dialog's two actions new names and adds no state of its own.
 */
package ui

import app.dialog.DialogAction
import app.dialog.InfoDialogFragment

/** MainActivity's name for the app's message dialog, [InfoDialogFragment]: [onPositive] and [onNegative] are its actions. */
class ConfirmDialog : InfoDialogFragment() {
    /**
     * Reads and writes the base's positiveAction directly, as onNegative does negativeAction, so
     * both names refer to the same stored actions.
     */
    var onPositive: DialogAction?
        get() = positiveAction
        set(value) { positiveAction = value }
    var onNegative: DialogAction?
        get() = negativeAction
        set(value) { negativeAction = value }
}

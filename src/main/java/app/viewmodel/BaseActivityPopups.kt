/*
 * Thin wrappers that adapt plain Kotlin lambdas to the listener types that BaseActivity's dialogs
 * take.
 */
package app.viewmodel

import functions.LoadMoreListener
import ui.state.ErrorContent

/** Asks before discarding edits: OK runs [onConfirm], Cancel [onCancel]. */
fun BaseActivity.showPopUpDiscardChanges(message: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
    BaseActivity.`showAlert$default`(this, null, message, LoadMoreListener { onConfirm() }, { onCancel() }, 2 or 8 or 16)
}

/** Shows [error] with its retry action ([onRetry]); [onClose] (may be null) for its close button. */
fun BaseActivity.showBannerError(error: ErrorContent, onClose: (() -> Unit)?, onRetry: () -> Unit) {
    // A null onClose still yields a close callback, which then does nothing.
    showErrorDialog(error, { onClose?.invoke() }, { onRetry() })
}

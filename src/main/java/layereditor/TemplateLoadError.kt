/*
 * Holds the resource ids for the load-error dialog: a connectivity icon, the generic unknown-error
 * title and body, a Retry button, and null for the secondary button text.
 */
package layereditor

import ixvelio.app.valvotec.R
import ui.state.ErrorContent

/** A template's layers failed to load; the dialog's primary button loads it again. */
object TemplateLoadError : ErrorContent {
    override fun getPrimaryButtonText(): Int = R.string.common_retry
    override fun getIcon(): Int = R.drawable.ic_connectivity_error
    override fun getSecondaryButtonText(): Int? = null
    override fun getTitle(): Int = R.string.popup_error_unknown_title
    override fun getBody(): Int = R.string.popup_error_unknown_body
}

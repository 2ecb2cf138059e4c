/*
 * Holds the resource ids for the removal-error dialog: a connectivity icon, a removal-specific
 * title and body, Retry as the primary button and Close as the secondary one.
 */
package removebg

import ixvelio.app.valvotec.R
import ui.state.ErrorContent

/** The server found no object to cut out (no box, or one 2 px wide or less); Retry runs the removal again. */
object RemoveBackgroundError : ErrorContent {
    override fun getIcon(): Int? = R.drawable.ic_connectivity_error
    override fun getTitle(): Int? = R.string.popup_error_remove_background_title
    override fun getBody(): Int? = R.string.popup_error_remove_background_body
    override fun getPrimaryButtonText(): Int? = R.string.common_retry
    override fun getSecondaryButtonText(): Int? = R.string.common_close
}

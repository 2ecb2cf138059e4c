package app.editor.layer

import ui.state.CustomErrorContent

/** The export could not be written: the unknown-error popup with retry and close. */
object SaveImageFailed : CustomErrorContent(null, 31)

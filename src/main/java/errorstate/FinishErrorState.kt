package errorstate

import ui.state.ErrorState

/** An error after which the screen closes. */
object FinishErrorState : ErrorState

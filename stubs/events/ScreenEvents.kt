// Stand-ins for the screen events reflect/lazy/MultiLambda hands to a fragment (no file of the
// tree holds them): an error to show, a message (string resource and style) and a finish.
package events

import ui.state.ErrorState

interface ScreenEvent

class ErrorEvent(val error: ErrorState) : ScreenEvent

class MessageEvent(val messageRes: Int, val style: Int) : ScreenEvent

object FinishEvent : ScreenEvent

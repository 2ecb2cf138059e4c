/*
 * A text field value callback that discards every value it receives.
 */
package app.semantics

import androidx.compose.ui.text.input.TextFieldValue

object IgnoreEventLambda

    : Function1<TextFieldValue, Unit> {

    override fun invoke(it: TextFieldValue) {
    }
}

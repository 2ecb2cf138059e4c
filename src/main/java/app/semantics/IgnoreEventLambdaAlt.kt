/*
 * A second text field value callback that also ignores every value.
 */
package app.semantics

import androidx.compose.ui.text.input.TextFieldValue

object IgnoreEventLambdaAlt

    : Function1<TextFieldValue, Unit> {

    override fun invoke(it: TextFieldValue) {
    }
}

/*
 * Stateless pieces of the onboarding screen. The step body draws from an OnboardingStep's resource
 * ids and colour string. The top bar and the next button only show controls and forward clicks to
 * the lambdas passed in.
 */
package screens

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding2.OnboardingStep
import ixvelio.app.valvotec.R

/** A step's picture, title (in its accent colour) and description. */
@Composable
fun OnboardingStepContent(step: OnboardingStep) {
    // The picture is full width and 320 dp tall with 56 dp of padding above it, and it has no
    // content description.
    Image(painterResource(step.image), null, Modifier.fillMaxWidth().height(320.dp).padding(top = 56.dp))
    // accentColor must be a string that Color.parseColor accepts, such as #RRGGBB; anything else
    // throws during composition.
    Text(stringResource(step.title), Modifier.fillMaxWidth().padding(24.dp, 16.dp, 24.dp, 8.dp),
        Color(AndroidColor.parseColor(step.accentColor)), style = MaterialTheme.typography.headlineSmall,
        textAlign = TextAlign.Center)
    Text(stringResource(step.description), Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
}

/** Back at the start (when showBack) and skip at the end (when showSkip) of the top row. */
@Composable
fun OnboardingTopBar(showBack: Boolean, onBack: () -> Unit, showSkip: Boolean, onSkip: () -> Any?) {
    Box(Modifier.fillMaxWidth().padding(8.dp)) {
        // Both buttons sit in one Box, aligned to opposite ends, so either can show alone without
        // moving the other.
        if (showBack) TextButton(onBack, Modifier.align(Alignment.CenterStart)) { Text(stringResource(R.string.onboarding_back)) }
        // onSkip returns a value, so it is wrapped in a lambda that discards the result.
        if (showSkip) TextButton({ onSkip() }, Modifier.align(Alignment.CenterEnd)) { Text(stringResource(R.string.onboarding_skip)) }
    }
}

/** Next, or get started on the last step. */
@Composable
fun OnboardingNextButton(isLastStep: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // The button always uses the theme's primary colour; only the label changes on the last step.
    Button(onClick, modifier, colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.primary)) {
        Text(stringResource(if (isLastStep) R.string.onboarding_get_started else R.string.onboarding_next))
    }
}

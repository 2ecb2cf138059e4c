// Stand-in for the composable-lambda singletons that app/onboarding2/VisibilityContentLambda shows
// inside its clickable surface and its button: the onboarding skip label of screens/OnboardingParts
// (R.string.onboarding_skip) in white, centred in the surface, in the button's row.
package app.onboarding2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ixvelio.app.valvotec.R

object VisibilityContents {
    val surfaceContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            androidx.compose.material3.Text(stringResource(R.string.onboarding_skip), color = Color.White)
        }
    }

    val buttonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material.Text(stringResource(R.string.onboarding_skip), color = Color.White)
    }
}

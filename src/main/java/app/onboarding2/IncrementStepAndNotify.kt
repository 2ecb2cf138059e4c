/*
 * Reports the next step to the callback: step 3 reports 4.
 */
package app.onboarding2

internal fun IncrementStepAndNotify(
    onStepChange: (Int) -> Unit,
    step: Int
) = onStepChange(step + 1)

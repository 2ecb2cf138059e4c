/*
 * Reports the previous step to the callback: step 3 reports 2.
 */
package app.onboarding2

internal fun DecrementStepAndNotify(
    onStepChange: (Int) -> Unit,
    step: Int
) = onStepChange(step - 1)

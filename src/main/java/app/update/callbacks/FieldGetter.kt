/*
 * Returns owner.holder as it is at each call, not as it was at construction.
 */
package app.update.callbacks

import ef.Holder

internal class FieldGetter(
    private val owner: UpdateOwner,
    private val kind: Int
) : (() -> Holder) {
    override fun invoke(): Holder = owner.holder
}

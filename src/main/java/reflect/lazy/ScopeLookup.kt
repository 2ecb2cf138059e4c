/*
 * Adapts ColorPickerItemView's static member searches to a Function1 over a Name: kind 0 runs
 * findMembersByName on the owner and any other kind runs findAdditionalMembersByName.
 */
package reflect.lazy

import kotlin.jvm.internal.Lambda
import names.Name

class ScopeLookup(
    val kind: Int,
    val owner: ColorPickerItemView
) : Lambda<Collection<*>>(1), Function1<Name, Collection<*>> {
    override fun invoke(p1: Name): Collection<*> {
        return when (kind) {
            0 -> {
                ColorPickerItemView.findMembersByName(owner, p1)
            }
            else -> {
                ColorPickerItemView.findAdditionalMembersByName(owner, p1)
            }
        }
    }
}

// Stand-in for the merge policy of Compose UI's TestTagsAsResourceId key under the name
// semantics/SemanticsProperties gives it: merging keeps the parent's value.
package semantics

import functions.SuspendFunction2
import kotlin.coroutines.Continuation

object ColorPickerItemView : SuspendFunction2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(parentValue: Any?, childValue: Continuation<Any?>): Any? = parentValue
}

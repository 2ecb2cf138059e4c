package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras as Extras
import androidx.lifecycle.viewmodel.CreationExtras as MutableExtras
import org.koin.core.parameter.ParametersHolder as ParameterHolder
import androidx.lifecycle.createSavedStateHandle as createStateHandle
import kotlin.reflect.KClass

/**
 * Parameters come from block when given, copied into a fresh mutable list; with no block the store
 * starts empty.
 */
class ScopedViewModelStore(
    block: (() -> ParameterHolder)?,
    owner: MutableExtras
) : ParameterHolder(
    block?.invoke()?.values?.toMutableList()
        ?: mutableListOf()) {
    val param: Extras = owner

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        // Requests for SavedStateHandle are answered with a handle built from owner's extras;
        // every other class goes to the parent lookup.
        return if (clazz == SavedStateHandle::class) param.createStateHandle() as T
        else super.getOrNull(clazz)
    }
}

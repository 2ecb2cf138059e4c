package app.viewmodel2

import androidx.lifecycle.y0_2
import extras.Extras
import extras.MutableExtras
import parameters.ParameterHolder
import viewmodels.createStateHandle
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

    override fun find(clazz: KClass<*>): Any? {
        // Requests for y0_2 are answered with a handle built from owner's extras; every other
        // class goes to the parent lookup.
        return if (clazz == y0_2::class) createStateHandle(param)
        else super.find(clazz)
    }
}

/*
 * When the object initialises, it creates lazy values from TypeInfoInitializer 5, 2, 3 and 4 in
 * that order, keeps 2 and 3 as fields, and reads TypeCounters just before creating 4.
 */
package app.typeinfo

import kotlin.jvm.internal.LazyFactory

import lazyvalues.LazyValue

import typeinit.TypeInfoInitializer

import typetables.TypeCounters

object KnownTypes {
    @JvmField
    val primaryTypeKey: LazyValue

    @JvmField
    val secondaryTypeKey: LazyValue

    init {
        LazyFactory.create(TypeInfoInitializer(5))
        primaryTypeKey = LazyFactory.create(TypeInfoInitializer(2))
        secondaryTypeKey = LazyFactory.create(TypeInfoInitializer(3))
        // Read only so that its class is initialised at this point
        TypeCounters.count
        LazyFactory.create(TypeInfoInitializer(4))
    }
}

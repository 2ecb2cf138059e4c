/*
 * Holds one empty Koin module in a static field.
 */
package app.di2

import org.koin.core.module.Module

/** The module that DependencyFactory's ApiService branch reads (and doesn't use). */
object MappingHolder {
    @JvmField val registry = Module()
}

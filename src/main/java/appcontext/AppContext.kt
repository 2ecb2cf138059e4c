/*
 * All accessors, and the extension, return the same ValvoTecApplication instance, so they depend
 * on that instance having been set.
 */
package appcontext

import android.app.Application
import android.content.Context
import ixvelio.app.valvotec.ValvoTecApplication

/**
 * The application context, for code that has no context of its own.
 */
object AppContext {
    @JvmStatic
    fun get(): Context = ValvoTecApplication.instance

    @JvmStatic
    fun getContext(): Context = get()

    @JvmStatic
    fun context(): Context = get()

    @JvmStatic
    fun getApplication(): Application = ValvoTecApplication.instance
}

/** The application context, as `ValvoTecApplication.appContext()`. */
fun ValvoTecApplication.Companion.appContext(): Context = AppContext.get()

// Stand-in for the minified members of Compose runtime's ComposerImpl (g0.z_2) and its recompose
// scope that ModuleKey.kt (f_2) calls, handed on to the public Composer interface (reflection for
// the scope's internal composition and anchor); m is Modifier.then.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.bumptech.glide

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier

/** startRestartGroup(key). */
fun Composer.X(key: Int): Composer = startRestartGroup(key)

/** startReplaceableGroup(key). */
fun Composer.W(key: Int) = startReplaceableGroup(key)

/** changed(value). */
fun Composer.e(value: Any?): Boolean = changed(value)

/** rememberedValue(). */
fun Composer.B(): Any? = rememberedValue()

/** updateRememberedValue(value). */
fun Composer.i0(value: Any?) = updateRememberedValue(value)

/** Ends the current group: a node group when isNode, else a replaceable group. */
fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** consume(local). */
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** The applier. */
val Composer.a: Applier<*> get() = applier

/** startNode(). */
fun Composer.Z() = startNode()

/** inserting. */
val Composer.L: Boolean get() = inserting

/** createNode(factory). */
fun Composer.l(factory: () -> Any?) = createNode(factory)

/** useNode(). */
fun Composer.k0() = useNode()

/** endRestartGroup(). */
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

/** The scope's restart block (updateScope); set only. */
var ScopeUpdateScope.d: Any?
  get() = null
  set(value) {
    @Suppress("UNCHECKED_CAST")
    updateScope(value as (Composer, Int) -> Unit)
  }

/** The scope's composition (null once it is released). */
val ScopeUpdateScope.b: Any? get() = scopeField(this, "composition")

/** The scope's anchor in the slot table, or null. */
val ScopeUpdateScope.c: ScopeAnchor? get() = scopeField(this, "anchor")?.let { ScopeAnchor(it) }

/** A slot table anchor; a() tells whether it is still valid. */
data class ScopeAnchor(val anchor: Any) {
  fun a(): Boolean = anchor.javaClass.getMethod("getValid").invoke(anchor) as Boolean
}

private fun scopeField(scope: Any, name: String): Any? {
  val getter = "get" + name.replaceFirstChar { it.uppercase() }
  return scope.javaClass.methods.firstOrNull { it.name == getter && it.parameterCount == 0 }?.invoke(scope)
}

/** Modifier.then(other). */
fun Modifier.m(other: Modifier): Modifier = then(other)

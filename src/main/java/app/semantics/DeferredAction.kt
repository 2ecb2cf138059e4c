/*
 * Holds one of several actions until it is invoked; kind picks the action, and receiver and
 * argument are cast to the types that kind expects. Kind 3 loads the annotations of a property
 * proto through the loader's annotation loader and returns them as a list. Every other kind runs
 * invokeDefault and returns Unit. Kinds 0, 1 and the fallback branch do nothing when enabled is
 * false, while kind 2 acts regardless.
 */
package app.semantics

import android.content.Intent
import android.net.Uri
import deserialization.LoaderComponents
import deserialization.MemberLoader
import core.DeclarationDescriptor as Declaration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import proto.PropertyProto
import saveable.KeyController
import store.Entry
import store.EntryStore

class DeferredAction : () -> Any? {

    val kind: Int
    val enabled: Boolean
    val receiver: Any?
    val argument: Any?

    constructor(kind: Int, receiver: Any?, argument: Any?, enabled: Boolean) {
        this.kind = kind
        this.enabled = enabled
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Kind 3: enabled chooses delegated-field annotations over plain field annotations.
     */
    constructor(loader: MemberLoader, enabled: Boolean, proto: PropertyProto) {
        this.kind = 3
        this.receiver = loader
        this.enabled = enabled
        this.argument = proto
    }

    /**
     * Kind 2: enabled is stored, but releasing the entry never reads it.
     */
    constructor(store: EntryStore, entry: Entry, enabled: Boolean) {
        this.kind = 2
        this.receiver = store
        this.argument = entry
        this.enabled = enabled
    }

    override fun invoke(): Any? {
        return when (kind) {
            3 -> {
                val loader = receiver as MemberLoader
                // When no container resolves for the owner, the result is an empty list rather
                // than null.
                val container = loader.asContainer(loader.context.owner as Declaration)
                val list = if (container == null) {
                    null
                } else {
                    val proto = argument as PropertyProto
                    val context = loader.context
                    if (enabled) {
                        (context.components as LoaderComponents).annotationLoader.loadDelegatedAnnotations(container, proto).toList()
                    } else {
                        (context.components as LoaderComponents).annotationLoader.loadFieldAnnotations(container, proto).toList()
                    }
                }
                list ?: emptyList<Any?>()
            }
            else -> {
                invokeDefault()
                Unit
            }
        }
    }

    fun invokeDefault() {
        when (kind) {
            0 -> {
                if (enabled) {
                    // The close runs in a coroutine launched on the argument scope, so
                    // invokeDefault returns before the controller has closed.
                    val holder = receiver as SheetController
                    // Only close when the state accepts moving to Closed.
                    if (holder.state.confirmValueChange(SheetValue.Closed)) {
                        (argument as CoroutineScope).launch { HideOnClosedJob(holder).await() }
                    }
                }
            }
            1 -> {
                if (enabled) {
                    val holder = receiver as KeyController
                    val typed = argument as String
                    // Removes the key passed as the argument from the controller's registry.
                    holder.registry.remove(typed)
                }
            }
            2 -> (receiver as EntryStore).release(argument as Entry)
            else -> {
                if (enabled) {
                    val handler = receiver as androidx.compose.ui.platform.a2_2
                    // The URI is turned into a string and parsed again to build the VIEW intent.
                    val toString = (argument as Uri).toString()
                    val startActivity = handler as androidx.compose.ui.platform.u0_2
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(toString))
                    // The receiver must also be castable to u0_2, or this throws
                    // ClassCastException.
                    startActivity.a.startActivity(intent)
                }
            }
        }
    }
}

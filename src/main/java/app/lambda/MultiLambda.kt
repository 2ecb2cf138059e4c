/*
 * Packs many one-argument functions into one class: the integer kind, fixed at construction, picks
 * which branch of invoke casts the argument and what it returns. Several helper methods switch on
 * the same kind again, each choosing between two variants. The companion holds one shared instance
 * for each kind from 0 through 29, so callers can pass them wherever an (Any?) -> Any? is
 * expected. Branches that only have side effects, such as filling a descriptor builder or
 * registering Koin definitions, leave the when and return Unit. A wrong argument type for a kind
 * throws ClassCastException at its cast.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambda

import android.view.View
import androidx.compose.ui.platform.c1_2
import bg.LayoutInfo
import cl.Classifier
import androidx.savedstate.R
import cn.EventDispatcher
import cn.EventRouter
import model.SerialDescriptorBuilder
import ff.Bindings
import fl.KnownTypes
import gg.ClassifierUtils
import gl.JsonElement
import gl.LazyDescriptor
import hk.AppContext
import hl.StringFormatter
import names.ClassId
import java.io.File
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale
import jl.ApiCall
import jl.ApiConfig
import jl.ApiResponse
import kotlin.jvm.internal.Lambda
import li.JvmSignatures
import li.TypeNameFormatter
import definition.Definition as MappingCoordinates
import pk.LineSource
import provider.ProvidedDefinition as BindingWrapper
import notify.NotificationHelper
import q8.Index
import app.network.AuthHeaderInterceptor
import app.network.JwtTokenProvider
import app.network.TimeoutInterceptor
import app.network.TokenAuthenticator
import core.DeclarationDescriptor as Declaration
import core.FunctionDescriptor
import ri.PropertyDescriptor
import rj.DescriptorRenderer
import org.koin.core.module.Module as MappingRegistry
import org.koin.core.annotation.KoinInternalApi
import kotlin.coroutines.CoroutineContext.Element as CoroutineContextElement
import sh.PremiumPurchaseBinding
import kotlinx.coroutines.CoroutineDispatcher as BlackTemplateListType
import kotlinx.coroutines.ExecutorCoroutineDispatcher as WhiteTemplateListType
import u7.DataSource
import ui.ValueParameterDescriptor
import scope.Scopes as PathConstants
import wl.Storage
import wm.Resolver
import yl.Entry
import yl.Tags

/** Single-argument function whose behaviour is selected by [kind]. */
class MultiLambda(
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each branch either returns directly or, for kinds 22, 23, 28 and any kind outside 0..27,
     * runs a side effect and reaches the final return Unit. Kinds outside 0..28, negative ones
     * included, take the else branch and expect a Koin module.
     */
    override fun invoke(p1: Any?): Any? {
        val input = p1
        when (kind) {
            // The safe cast yields null when the view has no saved-state registry owner tag or the
            // tag holds another type.
            0 ->
                return (input as View).getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
            // Kinds 1 and 3 share measureHeight, which switches on kind again: kind 1 reads the
            // layout, kind 3 gives Float.MAX_VALUE.
            1 -> return measureHeight(input as LayoutInfo)
            // Only the first list element is used, and it may be null; an empty list throws
            // IndexOutOfBoundsException and a non-Int element fails the cast.
            2 -> return Index((input as List<*>)[0] as Int?)
            3 -> return measureHeight(input as LayoutInfo)
            4 -> return ClassNames.nameOf((input as Method).returnType)
            5 -> return getTypeName(input as Class<*>)
            6 -> {
                val descriptor = input as PropertyDescriptor
                // Joins the default rendering and the JVM property signature with " | ", giving
                // text of the form "rendered | signature".
                return "${DescriptorRenderer.DEFAULT.render(descriptor)} | ${JvmSignatures.propertySignature(descriptor).asString()}"
            }
            7 -> {
                val descriptor = input as FunctionDescriptor
                return "${DescriptorRenderer.DEFAULT.render(descriptor)} | ${JvmSignatures.functionSignature(descriptor).asString()}"
            }
            // Kinds 8 and 9 both go through typeName, whose two branches do the same work.
            8 -> return typeName(input as Declaration)
            9 -> return typeName(input as Declaration)
            10 -> return getTypeName(input as Class<*>)
            // Kinds 11 and 24 share formatEntry, which picks plain key=value text or JSON-style
            // output by kind.
            11 -> return formatEntry(input as Map.Entry<String, Any>)
            12 ->
                return (input as LineSource).iterator()
            // Kinds 13 and 18 return the argument unchanged, null included.
            13 -> return input
            // Returns true only for a null argument.
            14 ->
                return (input == null)
            15 -> return input as String
            // Kinds 16 and 17 narrow a coroutine-context element with a safe cast: kind 16 keeps
            // any CoroutineDispatcher, kind 17 only an ExecutorCoroutineDispatcher, and both give
            // null for other elements or null input.
            16 -> {
                val element = input as CoroutineContextElement?
                return element as? BlackTemplateListType
            }
            17 -> {
                val element = input as CoroutineContextElement?
                return element as? WhiteTemplateListType
            }
            18 ->
                return input
            // Accepts a Throwable or null and returns null in every case.
            19 -> {
                val error = input as Throwable?
                return null
            }
            // Kinds 20 and 21 run the same lookup; resolveClassifier decides by kind whether the
            // result is wrapped.
            20 ->
                return resolveClassifier(input as ClassId)
            21 ->
                return resolveClassifier(input as ClassId)
            // No return here: kinds 22 and 23 act on the builder in place and then reach return
            // Unit.
            22 ->
                buildDescriptor(input as SerialDescriptorBuilder)
            23 -> buildDescriptor(input as SerialDescriptorBuilder)
            24 ->
                return formatEntry(input as Map.Entry<String, Any>)
            25 -> {
                val entry = input as Entry
                val marker = Tags.marker
                return AppContext.describe(entry.type)
            }
            26 -> {
                val id = input as ClassId
                return Resolver.resolve(id)
            }
            27 -> {
                val str =
                    input as String
                // Lowercases the whole string, then uppercases only its first char, both with
                // Locale.ROOT so the result does not depend on the device locale: "hELLO wORLD"
                // becomes "Hello world", and an empty string stays empty.
                return str.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
            }
            28 -> {
                // Kind 28 and every unmatched kind register definitions in the module;
                // defineModule picks which set.
                defineModule(input as MappingRegistry)
            }
            else -> {
                defineModule(input as MappingRegistry)
            }
        }
        return Unit
    }

    /**
     * Only kind 1 reads the layout; every other kind, reached from kind 3, returns Float.MAX_VALUE
     * without touching it.
     */
    fun measureHeight(layoutInfo: LayoutInfo): Float {
        when (kind) {
            1 -> {
                return layoutInfo.Resource().toFloat() - 0
            }
            else -> {
                return Float.MAX_VALUE
            }
        }
    }

    /**
     * Kind 11 produces key=value text; any other kind, reached from kind 24, treats the value as a
     * JsonElement.
     */
    fun formatEntry(entry: Map.Entry<String, Any>): CharSequence {
        when (kind) {
            11 -> {
                val key = entry.key
                val value = entry.value
                // Primitive and object arrays get element-wise text, so an IntArray of 1 and 2
                // under key k gives "k=[1, 2]" instead of an identity string; Array<*> uses
                // shallow Arrays.toString, so nested arrays still print by identity.
                val text =
                    when (value) {
                        is BooleanArray -> Arrays.toString(value)
                        is CharArray -> Arrays.toString(value)
                        is ByteArray -> Arrays.toString(value)
                        is ShortArray -> Arrays.toString(value)
                        is IntArray -> Arrays.toString(value)
                        is FloatArray -> Arrays.toString(value)
                        is LongArray -> Arrays.toString(value)
                        is DoubleArray -> Arrays.toString(value)
                        is Array<*> -> Arrays.toString(value)
                        else -> value.toString()
                    }
                return "$key=$text"
            }
            else -> {
                val key = entry.key
                // A value that is not a JsonElement throws ClassCastException here.
                val jsonElement = entry.value as JsonElement
                return buildString {
                    // Quoting of the key is left to StringFormatter; the element follows a bare
                    // colon with no spaces, as in key:value.
                    StringFormatter.appendQuoted(this, key)
                    append(':').append(jsonElement)
                }
            }
        }
    }

    /**
     * Tries b_2.k first and falls back to KnownTypes.byClassId with the same id; kind 20 returns
     * that result as is, while kind 21 wraps a found classifier through ClassifierUtils and passes
     * null through unwrapped.
     */
    fun resolveClassifier(classId: ClassId): Classifier? {
        when (kind) {
            20 ->
                return com.android.billingclient.api.b_2.k(classId) ?: KnownTypes.byClassId[classId] as Classifier?
            else -> {
                val type =
                    com.android.billingclient.api.b_2.k(classId) ?: KnownTypes.byClassId[classId] as Classifier?
                return if (type != null) ClassifierUtils.wrap(type) else null
            }
        }
    }

    /**
     * Kind 22 leaves the builder untouched; any other kind, reached from kind 23, adds five named
     * elements to it in this order, from JsonPrimitive to JsonArray.
     */
    fun buildDescriptor(name: SerialDescriptorBuilder) {
        when (kind) {
            22 -> { } else -> {
                SerialDescriptorBuilder.addElement(name, "JsonPrimitive", LazyDescriptor(c1_2.n))
                SerialDescriptorBuilder.addElement(name, "JsonNull", LazyDescriptor(c1_2.o))
                SerialDescriptorBuilder.addElement(name, "JsonLiteral", LazyDescriptor(c1_2.p))
                SerialDescriptorBuilder.addElement(name, "JsonObject", LazyDescriptor(c1_2.q))
                SerialDescriptorBuilder.addElement(name, "JsonArray", LazyDescriptor(c1_2.r))
            }
        }
    }

    /**
     * Both branches cast the declaration to ValueParameterDescriptor and render its type, so any
     * other declaration throws ClassCastException.
     */
    fun typeName(ofClassId: Declaration): CharSequence {
        when (kind) {
            8 -> {
                val renderer = TypeNameFormatter.renderer
                return TypeNameFormatter.renderType((ofClassId as ValueParameterDescriptor).type)
            }
            else -> {
                val renderer = TypeNameFormatter.renderer
                return TypeNameFormatter.renderType((ofClassId as ValueParameterDescriptor).type)
            }
        }
    }

    /**
     * Both branches return ClassNames.nameOf(c); kinds 5 and 10 reach this method.
     */
    fun getTypeName(c: Class<*>): String {
        when (kind) {
            5 -> return ClassNames.nameOf(c)
            else -> return ClassNames.nameOf(c)
        }
    }

    /**
     * Every definition below is built against the same PathConstants.root value.
     */
    fun defineModule(module: MappingRegistry) {
        val root = PathConstants.root
        when (kind) {
            28 -> {
                // Kind 28 registers NotificationHelper through Bindings.registerFactory, then adds
                // EventDispatcher and EventRouter by hand: each wrapper is indexed under its
                // primary type and, when the module creates at start, also added to its eager set.
                Bindings.registerFactory(MappingCoordinates(root, NotificationHelper::class, PremiumPurchaseBinding.NOTIFICATIONS, 2), module)
                val dispatcherWrapper = BindingWrapper(MappingCoordinates(root, EventDispatcher::class, PremiumPurchaseBinding.DISPATCHER, 1))
                // indexPrimaryType, eagerInstances and _createdAtStart are Koin internals,
                // reachable because of the OptIn and INVISIBLE_MEMBER suppression at the top of
                // the file.
                module.indexPrimaryType(dispatcherWrapper)
                val eagerFactories = module.eagerInstances
                val createOnStart = module._createdAtStart
                // Bindings created on start are also kept in the module's eager set
                if (createOnStart) {
                    eagerFactories.add(dispatcherWrapper)
                }
                val routerWrapper = BindingWrapper(MappingCoordinates(root, EventRouter::class, PremiumPurchaseBinding.INTERCEPTOR, 1))
                module.indexPrimaryType(routerWrapper)
                if (createOnStart) {
                    eagerFactories.add(routerWrapper)
                }
            }
            else -> {
                // Every other kind registers ten definitions, from File through ApiCall, all
                // through Bindings.registerFactory and in this order.
                Bindings.registerFactory(MappingCoordinates(root, File::class, PremiumPurchaseBinding.FILE, 2), module)
                Bindings.registerFactory(MappingCoordinates(root, ApiConfig::class, PremiumPurchaseBinding.CONFIG, 2), module)
                Bindings.registerFactory(MappingCoordinates(root, Storage::class, PremiumPurchaseBinding.STORAGE, 2), module)
                Bindings.registerFactory(MappingCoordinates(root, JwtTokenProvider::class, PremiumPurchaseBinding.JWT, 2), module)
                Bindings.registerFactory(MappingCoordinates(root, AuthHeaderInterceptor::class, PremiumPurchaseBinding.AUTH_HEADER, 2), module)
                Bindings.registerFactory(MappingCoordinates(root, TokenAuthenticator::class, PremiumPurchaseBinding.TOKEN_AUTH, 2), module)
                Bindings.registerFactory(MappingCoordinates(root, TimeoutInterceptor::class, PremiumPurchaseBinding.TIMEOUT, 2), module)
                Bindings.registerFactory(MappingCoordinates(root, DataSource::class, PremiumPurchaseBinding.DATA_SOURCE, 2), module)
                Bindings.registerFactory(MappingCoordinates(root, ApiResponse::class, PremiumPurchaseBinding.RESPONSE, 2), module)
                Bindings.registerFactory(MappingCoordinates(root, ApiCall::class, PremiumPurchaseBinding.CALL, 2), module)
            }
        }
    }

    /**
     * One shared instance per kind; behaviour follows only the number passed in, not the field
     * name.
     */
    companion object {
        /**
         * Kind 29 takes invoke's else branch and registers the ten definitions from File to
         * ApiCall.
         */
        @JvmField val CORE_MODULE: MultiLambda = MultiLambda(29)
        /**
         * Kind 28 registers NotificationHelper, EventDispatcher and EventRouter in the module.
         */
        @JvmField val INDEX_WRAPPER: MultiLambda = MultiLambda(28)
        @JvmField val BLACK_TEMPLATE = MultiLambda(27)
        @JvmField val WHITE_TEMPLATE = MultiLambda(26)
        @JvmField val LINE = MultiLambda(25)
        @JvmField val NO_OP = MultiLambda(24)
        @JvmField val ENTRY_FORMAT = MultiLambda(23)
        @JvmField val ENTRY_NAME = MultiLambda(22)
        @JvmField val SAVED_STATE_OWNER_FINDER = MultiLambda(21)
        @JvmField val DECLARATION_TYPE_NAME = MultiLambda(20)
        @JvmField val CLASSIFIER_ALT = MultiLambda(19)
        @JvmField val CLASSIFIER = MultiLambda(18)
        @JvmField val NOT_NULL_FLAG = MultiLambda(17)
        @JvmField val NO_OP_SELECTOR = MultiLambda(16)
        @JvmField val RESOLVE_NAME = MultiLambda(15)
        @JvmField val DESCRIPTOR_SIGNATURE = MultiLambda(14)
        @JvmField val CAPITALIZE = MultiLambda(13)
        @JvmField val DESCRIPTOR_BUILDER = MultiLambda(12)
        @JvmField val LAYOUT_HEIGHT_MEASURER = MultiLambda(11)
        @JvmField val RETURN_TYPE_NAME = MultiLambda(10)
        @JvmField val TYPE_NAME = MultiLambda(9)
        @JvmField val PROPERTY_SIGNATURE = MultiLambda(8)
        @JvmField val DESCRIPTOR_BUILDER_ALT = MultiLambda(7)
        /**
         * Kind 6 renders a PropertyDescriptor together with its JVM signature.
         */
        @JvmField val IDENTITY = MultiLambda(6)
        @JvmField val THROWABLE_IGNORE = MultiLambda(5)
        @JvmField val LAYOUT_HEIGHT_MEASURER_ALT = MultiLambda(4)
        @JvmField val DECLARATION_TYPE_NAME_ALT = MultiLambda(3)
        @JvmField val ENTRY_KEY_FORMAT = MultiLambda(2)
        /**
         * Kind 1 returns the layout value as a float through measureHeight.
         */
        @JvmField val ITERATOR = MultiLambda(1)
        /**
         * Kind 0 looks up a view's saved-state registry owner tag.
         */
        @JvmField val DEFINE_MODULE_ALT = MultiLambda(0)
    }
}

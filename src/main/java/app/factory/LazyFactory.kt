/*
 * Gathers many unrelated static helpers in the companion of an abstract factory whose subclasses
 * must supply context attachment and initialization. The helpers cover type-parameter substitution
 * with bound rewriting, a recursive depth-first graph walk driven by pluggable handlers, a lazily
 * built and cached period formatter, duration conversion, coroutine start and yield routines,
 * reflection lookups from a Java field to a Kotlin property, Compose views that show template
 * image details, and the editor's list of adjustment entries. The substitution and DFS helpers
 * report null arguments through shared throw functions, where an integer code picks the parameter
 * and method names in the message. cachedSchema is the only reassignable shared field; the first
 * buildCache call that finishes fills it.
 */
package app.factory

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import modules.ModuleKey as Client
import builtins.BuiltinNames
import calls.Caller
import channels.ReceiveChannel
import collection.ArrayView
import com.bumptech.glide.ChannelSupport
import coroutines.CompletedExceptionally
import coroutines.ThreadLocalEventLoop
import coroutines.YieldContext
import app.valvotec.developer.ImageInfo as ImageFileInfo
import debug.ImageInfoLoader
import debug.TemplateFiles
import descriptors.ClassDescriptor
import core.DeclarationDescriptor
import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility
import descriptors.PackageFragmentDescriptor
import descriptors.PackageFragmentProvider
import descriptors.PackageFragmentProviderOptimized
import app.format.TypeParameterDescriptor
import descriptors.Visibility
import format.QueryFormat as DeviceId
import dispatch.DispatchedContinuation
import dispatch.ScopeCoroutine
import filters.BrightnessFilter
import filters.ContrastFilter
import filters.OpacityFilter
import filters.SaturationFilter
import filters.SharpnessFilter
import filters.VignetteFilter
import filters.WarmthFilter
import flows.FlowCollector
import flows.ThrowingCollector
import format.PeriodFormatter
import graph.VisitedSet
import impl.AbstractTypeParameterDescriptor
import impl.TypeParameterDescriptorImpl
import inlines.InlineClasses
import java.io.Serializable
import java.lang.reflect.Field
import java.util.AbstractCollection
import json.CharTable
import jvm.JvmClassName
import kinds.MemberProperty
import kinds.Property
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import metadata.KotlinClassFactory
import utils.NodeHandler
import shared.SharedHelpers
import typemapping.SignatureHelpers
import layout.Screen
import mapping.ClassMapping
import mapping.PredicateHandler
import metadata.HeaderKind
import name.FqName
import nodes.NodeOptions
import period.FieldFormatter
import period.Literal
import period.PeriodFormatterBuilder
import app.format.PeriodParser
import period.PeriodPrinter
import period.Separator
import reflection.CallableImpl
import reflection.ClassData
import reflection.ClassImpl
import reflection.PackageData
import reflection.PackageImpl
import reflection.PropertyImpls
import resolve.DescriptorUtils
import scopes.MemberScope
import scopes.MemberScopes
import dispatch.ArgumentsKt as ConfigManager
import shared.Node
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Background
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.AdjustmentConfig as AdjustmentItem
import structure.AnnotationOwner
import structure.JavaAnnotation
import support.Checks
import theme.AppColors
import time.DurationUnit
import typemapping.TypeMappingConfigs
import types.KotlinType
import types.MapTypeSubstitution
import types.SafeTypeSubstitution
import types.TypeConstructor
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeSubstitution
import types.TypeSubstitutor
import types.Variance
import app.settings.TypeUtils
import ui.ViewOwner
import utils.Neighbors
import utils.SmartSet
import visibility.VisibilityMaps

/**
 * Subclasses must implement attachContext and initialize. applyLayout and createNode have bodies,
 * so a subclass compiles without overriding them, but calling either one without an override
 * throws AbstractMethodError.
 */
abstract class LazyFactory {
    abstract fun attachContext(context: Context, appCode: String, deviceId: DeviceId, configManager: ConfigManager, client: Client)

    abstract fun initialize(context: Context, id: DeviceId, configManager: ConfigManager, client: Client)

    /**
     * Throws at call time unless overridden, so a subclass that is used for layout must override
     * it.
     */
    open fun applyLayout(widthDp: Float, heightDp: Float, screen: Screen): Unit = throw AbstractMethodError()

    open fun createNode(options: NodeOptions): Node = throw AbstractMethodError()

    companion object {
        // Holds the formatter built by buildCache. It stays null until a build finishes, and
        // buildCache then returns this same instance on every later call.
        @JvmField
        var cachedSchema: PeriodFormatter? = null

        // Turns a raw completion state into a Result. A CompletedExceptionally becomes a failure
        // carrying its cause, and any other value, null included, is cast unchecked to T, so a
        // wrong T only fails later at the point of use.
        @Suppress("UNCHECKED_CAST")
        fun <T> unwrapState(state: Any?): Result<T> =
            if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as T)

        // Optimized providers answer directly. For any other provider, the fragments are collected
        // into a fresh list and its emptiness is tested, which costs a full collection.
        fun PackageFragmentProvider.isPackageEmpty(fqName: FqName): Boolean =
            if (this is PackageFragmentProviderOptimized) this.isEmpty(fqName) else getPackageFragments(fqName).isEmpty()

        // Works together with isNullableOrSpecial: that function calls this one on the same type,
        // and this one calls it again on the parameter's representative upper bound. The recursion
        // ends at the first bound whose classifier is not a type parameter.
        fun KotlinType.isTypeParameterNullable(): Boolean {
            // Types whose classifier is a class, or is missing, are never counted as nullable
            // here.
            val typeParameter = this.constructor.declarationDescriptor as? TypeParameterDescriptor ?: return false
            return TypeUtils.representativeUpperBound(typeParameter).isNullableOrSpecial()
        }

        // Framework attribute ids. Each of the four arrays starts with android.R.attr.name, and
        // the position of an id in its array is the index it has in that array.
        @JvmField
        val ATTR_FRAMEWORK = intArrayOf(
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
        )
        @JvmField
        val ATTR_GROUP = intArrayOf(
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
        )
        @JvmField
        val ATTR_PATH = intArrayOf(
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
        )
        @JvmField
        val ATTR_CLIP = intArrayOf(
            android.R.attr.name,
            android.R.attr.pathData
        )
        const val NO_VALUE = 0

        // True when the classifier is an inline class other than the one ignored by BuiltinNames,
        // or when the type is a type parameter whose upper bound chain reaches such a case.
        fun KotlinType.isNullableOrSpecial(): Boolean {
            val classifier = this.constructor.declarationDescriptor
            // The cast to ClassDescriptor runs only after isInlineClass accepted the classifier,
            // because the && stops evaluation first.
            return (classifier != null && InlineClasses.isInlineClass(classifier) &&
                DescriptorUtils.getFqNameSafe(classifier as ClassDescriptor) != BuiltinNames.ignoredInlineClass) ||
                isTypeParameterNullable()
        }

        // Builds the period formatter once and caches it. The element order is a literal P prefix,
        // fields 0 to 3 with suffixes Y, M, W and D, a separator, then fields 4, 5 and 9 with
        // suffixes H, M and S. If any step throws, cachedSchema stays null and the next call
        // starts the build again.
        fun buildCache(): PeriodFormatter? {
            // The check and the store are not guarded by a lock, so concurrent first calls may
            // each build a formatter; the store made last wins.
            if (cachedSchema == null) {
                val builder = PeriodFormatterBuilder()
                val prefix = Literal("P")
                // The builder keeps elements as printer/parser pairs, so one Literal object fills
                // both slots.
                builder.append(prefix, prefix)
                builder.appendField(0)
                builder.appendSuffix("Y")
                builder.appendField(1)
                builder.appendSuffix("M")
                builder.appendField(2)
                builder.appendSuffix("W")
                builder.appendField(3)
                builder.appendSuffix("D")
                // pairs is the builder's live element list, so edits through list below change the
                // builder itself.
                val pairs: MutableList<Any?> = builder.elementPairs
                var list: MutableList<Any?> = pairs
                if (pairs.size != 0) {
                    // Look backwards for the last separator; the elements after it form the time part
                    var size = list.size
                    var separator: Separator?
                    while (true) {
                        // Reaching an index below zero means no separator exists. In that case
                        // list still refers to the whole element list.
                        if (--size < 0) {
                            separator = null
                            break
                        }
                        if (list[size] is Separator) {
                            separator = list[size] as Separator
                            // subList returns a view backed by the builder's list. Clearing it and
                            // adding to it below therefore replaces exactly those trailing
                            // elements inside the builder.
                            list = list.subList(size + 1, list.size)
                            break
                        }
                        size--
                    }
                    // A separator with nothing after it cannot take the elements that follow it,
                    // so the build aborts with IllegalStateException.
                    if (separator != null && list.size == 0) {
                        throw IllegalStateException("Cannot have two adjacent separators")
                    }
                    // createComposite returns a two-slot array holding a printer at index 0 and a
                    // parser at index 1. Both slots are wrapped into one Separator, which replaces
                    // the elements it absorbed.
                    val composite = PeriodFormatterBuilder.createComposite(list)
                    list.clear()
                    val timeSeparator = Separator(composite[0] as PeriodPrinter, composite[1] as PeriodParser)
                    // The same separator object is added twice to keep the printer/parser pairing.
                    list.add(timeSeparator)
                    list.add(timeSeparator)
                } else {
                    // Runs only when the element list is empty. An empty-literal separator is
                    // appended instead, so the time fields still follow a separator.
                    val timeSeparator = Separator(Literal.EMPTY, Literal.EMPTY)
                    builder.append(timeSeparator, timeSeparator)
                }
                builder.appendField(4)
                builder.appendSuffix("H")
                builder.appendField(5)
                builder.appendSuffix("M")
                builder.appendField(9)
                builder.appendSuffix("S")
                // The formatter is taken from the builder's current element pairs and its
                // notPrinter and notParser flags, after all the time fields have been appended.
                val formatter = PeriodFormatterBuilder.toFormatter(builder.elementPairs, builder.notPrinter, builder.notParser)
                // Each non-null field formatter finishes its prefix and suffix with the sets of
                // the other formatters' prefixes and suffixes. For example, the suffix of field 1
                // is finished with the suffixes of fields 0, 2, 3, 4, 5 and 9. Null formatters are
                // skipped at both levels.
                for (fieldFormatter: FieldFormatter? in builder.fieldFormatters) {
                    if (fieldFormatter != null) {
                        val formatters = builder.fieldFormatters
                        val prefixes = HashSet<Any?>()
                        val suffixes = HashSet<Any?>()
                        // Comparison is by equality, so only the formatter itself is left out. The
                        // sets may still contain null where another formatter has no prefix or
                        // suffix.
                        for (other in formatters) {
                            if (other != null && fieldFormatter != other) {
                                prefixes.add(other.prefix)
                                suffixes.add(other.suffix)
                            }
                        }
                        fieldFormatter.prefix?.finish(prefixes)
                        fieldFormatter.suffix?.finish(suffixes)
                    }
                }
                builder.fieldFormatters = builder.fieldFormatters.clone()
                cachedSchema = formatter
            }
            return cachedSchema
        }

        // Matches by class name instead of by class reference, so the exception class need not be
        // on the classpath. Walking the superclasses also matches subclasses of the named
        // exception.
        fun Throwable.isProcessCanceled(): Boolean {
            var clazz: Class<*> = this.javaClass
            while (true) {
                if (clazz.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                    return true
                }
                // Object's superclass is null, so the walk always stops and returns false once the
                // hierarchy is exhausted.
                clazz = clazz.superclass ?: return false
            }
        }

        fun wrapArray(array: Array<Any?>): ArrayView = ArrayView(array)

        // Copies each type parameter onto newContainingDeclaration and rewrites every upper bound
        // through the substitution. It returns the combined substitutor, or null when any bound
        // fails to substitute. The new parameters are appended to result in source order.
        // conflicts[0] is set when at least one bound changed identity.
        fun substitute(
            typeParameters: List<TypeParameterDescriptor>,
            originalSubstitution: TypeSubstitution?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: MutableList<AbstractTypeParameterDescriptor>?,
            conflicts: BooleanArray?
        ): TypeSubstitutor? {
            // Null checks use codes 6, 7 and 8. throwSubstitutorNullArgument turns each code into
            // an IllegalArgumentException that names the parameter.
            if (originalSubstitution == null) throwSubstitutorNullArgument(6)
            if (newContainingDeclaration == null) throwSubstitutorNullArgument(7)
            if (result == null) throwSubstitutorNullArgument(8)
            // Maps each original type constructor to a projection of the copy's default type. The
            // substitutor built from this map redirects every reference to an old parameter onto
            // its copy.
            val substitutionContext = HashMap<TypeConstructor, TypeProjection>()
            val originalToSubstituted = HashMap<TypeParameterDescriptor, AbstractTypeParameterDescriptor>()
            var index = 0
            for (typeParameter in typeParameters) {
                // The copy keeps annotations, reified flag, variance, name and source. Its index
                // is its position in typeParameters, so for [A, B] the copies get indexes 0 and 1.
                val reference = TypeParameterDescriptorImpl.createForFurtherModification(
                    newContainingDeclaration,
                    typeParameter.annotations, typeParameter.isReified, typeParameter.variance,
                    typeParameter.name, index, typeParameter.source
                )
                substitutionContext[typeParameter.typeConstructor] = TypeProjectionImpl(reference.defaultType)
                originalToSubstituted[typeParameter] = reference
                // result is filled before any bound is processed. When the method later returns
                // null, result already holds every copy, and some of them are left uninitialized.
                result.add(reference)
                index++
            }
            // The false argument is passed to MapTypeSubstitution together with the map.
            val substitutor = MapTypeSubstitution(substitutionContext, false)
            val substitution = TypeSubstitutor.create(originalSubstitution, substitutor)
            // Same composition as substitution, except that the original substitution is wrapped
            // in SafeTypeSubstitution. Bounds go through this one unless the check below chooses
            // the plain one.
            val errorSubstitution = TypeSubstitutor.create(SafeTypeSubstitution(originalSubstitution), substitutor)
            for (typeParameter in typeParameters) {
                val reference = originalToSubstituted[typeParameter] as TypeParameterDescriptorImpl
                for (bound in typeParameter.upperBounds) {
                    val classifier = bound.constructor.declarationDescriptor
                    // Only bounds on recursively bounded type parameters use the plain substitution
                    val boundSubstitution = if (classifier is TypeParameterDescriptor) {
                        if (TypeUtils.hasRecursiveBounds(classifier)) substitution else errorSubstitution
                    } else {
                        errorSubstitution
                    }
                    // Bounds are substituted in the out position. A null result aborts the whole
                    // call with null, without finishing the remaining parameters.
                    val substitutedBound = boundSubstitution.substitute(bound, Variance.OUT_VARIANCE) ?: return null
                    // The test is by identity, so a bound that comes back as the same object does
                    // not count as a conflict.
                    if (substitutedBound !== bound && conflicts != null) {
                        conflicts[0] = true
                    }
                    // Bounds may only be added while the copy is still uninitialized.
                    reference.checkUninitialized()
                    // Bounds that substitute to an error type are dropped, so a copy may end up
                    // with fewer bounds than its original.
                    if (Checks.isError(substitutedBound)) {
                        continue
                    }
                    reference.bounds.add(substitutedBound)
                }
                reference.checkUninitialized()
                // Marked initialized after its last bound, which also covers parameters that have
                // no bounds at all.
                reference.initialized = true
            }
            return substitution
        }

        // Strict entry point to substitute: it uses null-check codes 1, 2 and 3, passes no
        // conflicts array, and turns a null result into AssertionError.
        fun substituteTypeParameters(
            typeParameters: List<TypeParameterDescriptor>,
            originalSubstitution: TypeSubstitution?,
            newContainingDeclaration: DeclarationDescriptor?,
            result: MutableList<AbstractTypeParameterDescriptor>?
        ): TypeSubstitutor {
            if (originalSubstitution == null) throwSubstitutorNullArgument(1)
            if (newContainingDeclaration == null) throwSubstitutorNullArgument(2)
            if (result == null) throwSubstitutorNullArgument(3)
            return substitute(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                ?: throw AssertionError("Substitution failed")
        }

        // Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other throwable, or
        // null, returns normally so the caller can handle it.
        fun rethrowIfFatal(throwable: Throwable?) {
            if (throwable is VirtualMachineError) throw throwable
            if (throwable is ThreadDeath) throw throwable
            if (throwable is LinkageError) throw throwable
        }

        // Clears indexes from fromIndex inclusive up to toIndex exclusive. fromIndex >= toIndex
        // does nothing, and indexes outside the array throw ArrayIndexOutOfBoundsException.
        fun fillWithNull(
            fromIndex: Int,
            toIndex: Int,
            array: Array<Any?>
        ) {
            for (i in fromIndex until toIndex) {
                array[i] = null
            }
        }

        // Keeps each scope except nulls and the shared empty scope, which is matched by identity.
        fun ArrayList<MemberScope?>.filterValidMembers(): SmartSet {
            val result = SmartSet()
            for (member in this) {
                if (member != null && member !== MemberScopes.empty) {
                    result.add(member)
                }
            }
            return result
        }

        // Converts through a fractional value, so nothing is truncated. When the source is larger,
        // multiplier counts the target units in one source unit, e.g. seconds to ms gives 1000 and
        // 2.0 becomes 2000.0. When the source is smaller, convert truncates to 0, so the value is
        // divided instead: 1500.0 ms to seconds is 1500 / 1000 = 1.5.
        fun duration(duration: Double, source: DurationUnit, target: DurationUnit): Double {
            val multiplier = target.timeUnit.convert(1L, source.timeUnit)
            return when {
                multiplier > 0L -> duration * multiplier
                else -> duration / source.timeUnit.convert(1L, target.timeUnit)
            }
        }

        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow. For example, 1999 ms becomes 1 second.
        fun convertDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)

        // Recursive depth-first walk. Each node is visited at most once per visited set, and the
        // recursion depth grows with the length of the longest unvisited path.
        @Suppress("UNCHECKED_CAST")
        fun doDfs(
            current: Any?,
            neighbors: Neighbors,
            visited: VisitedSet,
            handler: NodeHandler
        ) {
            // Code 22 makes the message name parameter 'current' of doDfs.
            if (current == null) {
                throwDfsNullArgument(22)
            }
            // add returns false for a node already seen. That stops cycles and shared children
            // from being walked twice.
            if (!(visited.set as MutableSet<Any>).add(current)) return
            // A false answer prunes the node: its children are skipped and afterChildren is not
            // called for it. The node still stays in visited.
            if (!handler.beforeChildren(current)) return
            for (node in neighbors.getNeighbors(current)) {
                doDfs(node, neighbors, visited, handler)
            }
            // Runs only after every child subtree has finished, giving post-order for the handler.
            handler.afterChildren(current)
        }

        // Walks from every node in nodes and returns the handler's result cast to Boolean. The
        // predicate, a one-element flag array and the value 2 are passed to PredicateHandler.
        fun ifAny(
            nodes: Collection<*>,
            neighbors: Neighbors,
            predicate: (Any?) -> Boolean
        ): Boolean {
            return searchDepthFirst(
                nodes,
                neighbors,
                PredicateHandler(predicate as Serializable, BooleanArray(1), 2)
            ) as Boolean
        }

        // Code 4 builds the two-argument message for a null return and throws
        // IllegalStateException. Any other code builds the three-argument message for a null
        // parameter and throws IllegalArgumentException. For example, code 7 yields "Argument for
        // @NotNull parameter 'newContainingDeclaration' of
        // kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor.substituteTypeParameters
        // must not be null".
        fun throwSubstitutorNullArgument(i: Int): Nothing {
            val format = if (i != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = kotlin.arrayOfNulls<Any?>(if (i != 4) 3 else 2)
            // Codes 1 to 3 are the substituteTypeParameters checks and 6 to 8 the substitute
            // checks. Any code not listed, such as 0 or 5, names typeParameters.
            args[0] = when (i) {
                1, 6 -> "originalSubstitution"
                2, 7 -> "newContainingDeclaration"
                3, 8 -> "result"
                4 -> "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                else -> "typeParameters"
            }
            // With code 4 the class name fills slot 0 and the method name fills slot 1, matching
            // the shorter format.
            if (i != 4) {
                args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            } else {
                args[1] = "substituteTypeParameters"
            }
            if (i != 4) {
                args[2] = "substituteTypeParameters"
            }
            val message = format.format(*args)
            throw if (i != 4) IllegalArgumentException(message) else IllegalStateException(message)
        }

        // Always throws IllegalArgumentException. For example, code 22 gives parameter 'current'
        // of .../DFS.doDfs, and code 7 gives 'nodes' of ifAny. Codes not listed fall back to
        // 'nodes' and method dfs.
        fun throwDfsNullArgument(i: Int): Nothing {
            val argumentName = when (i) {
                1, 5, 8, 11, 15, 18, 21, 23 -> "neighbors"
                2, 12, 16, 19, 24 -> "visited"
                3, 6, 13, 25 -> "handler"
                9 -> "predicate"
                10, 14 -> "node"
                22 -> "current"
                else -> "nodes"
            }

            val className = "kotlin/reflect/jvm/internal/impl/utils/DFS"

            val methodName = when (i) {
                7, 8, 9 -> "ifAny"
                10, 11, 12, 13, 14, 15, 16 -> "dfsFromNode"
                17, 18, 19, 20, 21 -> "topologicalOrder"
                22, 23, 24, 25 -> "doDfs"
                else -> "dfs"
            }

            throw IllegalArgumentException(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null".format(
                    argumentName,
                    className,
                    methodName
                )
            )
        }

        // Union that keeps first-insertion order. An empty argument returns the receiver
        // unchanged, even when it is null. A null receiver returns the argument itself, not a
        // copy. A LinkedHashSet receiver is changed in place. Any other receiver is copied, so
        // listOf(1, 2, 2) with listOf(2, 3) gives {1, 2, 3}.
        @Suppress("UNCHECKED_CAST")
        fun <T> Collection<T>?.unionCollections(
            collection: Collection<T>
        ): Collection<T>? {
            if (collection.isEmpty()) {
                return this
            }
            if (this == null) return collection

            if (this is LinkedHashSet<*>) {
                (this as LinkedHashSet<T>).addAll(collection)
                return this
            }

            val set = LinkedHashSet<T>(this)
            set.addAll(collection)
            return set
        }

        // One visited set is shared across all start nodes, so a node reachable from two of them
        // is handled once. The handler's accumulated result is returned after the last start node.
        fun searchDepthFirst(
            nodes: Collection<*>,
            neighbors: Neighbors,
            handler: NodeHandler
        ): Any? {
            val visitedNodes = VisitedSet(27)
            for (node in nodes) {
                doDfs(node, neighbors, visitedNodes, handler)
            }
            return handler.result()
        }

        // Adding 0.5 before truncation rounds positive results half up. At density 1.5, 3 dp is
        // 4.5 + 0.5 = 5.0, which gives 5 px.
        fun Context.dpToPx(dp: Int) = (dp * resources.displayMetrics.density + 0.5f).toInt()

        // Emits every element received from the channel into the collector. When consume is true,
        // the channel is cancelled at the end with the failure cause, or with null after normal
        // completion.
        suspend fun emitAllFrom(collector: FlowCollector, channel: ReceiveChannel, consume: Boolean) {
            // A ThrowingCollector fails at once, before the try, so the channel is neither read
            // nor cancelled in that case.
            if (collector is ThrowingCollector) {
                throw collector.error
            }
            var cause: Throwable? = null
            try {
                for (element in channel) {
                    collector.emit(element)
                }
            } catch (e: Throwable) {
                // Records the failure so that the cancellation in finally carries it, then
                // rethrows it unchanged.
                cause = e
                throw e
            } finally {
                if (consume) {
                    ChannelSupport.cancelConsumed(channel, cause)
                }
            }
        }

        // Throws when the view's parent is null or is not a View.
        fun getParentView(owner: ViewOwner): View {
            val parent = owner.view.parent
            return parent as View
        }

        // The lookup table takes precedence. DescriptorVisibilities.fromVisibility is used only
        // for visibilities that are missing from it.
        fun Visibility.getPrimitiveType(): DescriptorVisibility {
            return VisibilityMaps.descriptorVisibilities[this] as DescriptorVisibility?
                ?: DescriptorVisibilities.fromVisibility(this)
        }

        fun <T> AbstractCollection<T>.addIfNotNull(element: T?) {
            if (element != null) {
                add(element)
            }
        }

        // Negative sizes throw IllegalArgumentException; a size of zero gives an empty array.
        fun arrayOfNulls(n: Int): Array<Any?> {
            if (n < 0) {
                throw IllegalArgumentException("capacity must be non-negative.")
            }
            return kotlin.arrayOfNulls<Any?>(n)
        }

        // Throws NullPointerException for null and does nothing for any other value.
        fun checkNotNullProvides(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        // Kotlin's lazy without a mode uses LazyThreadSafetyMode.SYNCHRONIZED.
        fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

        fun <T> createLazyByMode(
            mode: LazyThreadSafetyMode,
            initializer: () -> T
        ): Lazy<T> = lazy(mode, initializer)

        // The result is shared with the receiver only for two or more elements. Sizes 0 and 1
        // return new lists, so later changes to the receiver show through only in the larger case.
        fun <T> ArrayList<T>.toReadOnlyList(): List<T> {
            return when (size) {
                0 -> emptyList()
                1 -> listOf(first())
                else -> {
                    // Drops unused capacity before the list itself is handed out.
                    trimToSize()
                    this
                }
            }
        }

        // Finds the Kotlin property whose backing Java field is field. It returns null for
        // synthetic fields and when no member matches.
        fun getKotlinProperty(field: Field): Property? {
            if (field.isSynthetic) {
                return null
            }
            // A null factory result or header leaves kind null, which sends the lookup to the
            // class path below.
            val header = KotlinClassFactory.create(field.declaringClass)?.classHeader
            val kind = header?.kind as HeaderKind?
            val packageImpl = if (kind != null) {
                val ordinal = kind.ordinal
                // Header kinds at ordinals 2, 4 and 5 wrap the declaring class as a PackageImpl.
                // Any other kind goes to the class path.
                if (ordinal == 2 || ordinal == 4 || ordinal == 5) PackageImpl(field.declaringClass) else null
            } else {
                null
            }
            // Once the package path is taken, its result is final: a miss returns null without
            // trying the class members.
            if (packageImpl != null) {
                val data = packageImpl.data.invoke() as PackageData
                val members = data.members.invoke() as Collection<*>
                // Compares backing fields by equals and returns the first match among the
                // package's members.
                return members.filterIsInstance<Property>().firstOrNull { property ->
                    (PropertyImpls.asPropertyImpl(property)?.javaField?.invoke() as Field?) == field
                }
            }
            // Requires the declaring class's KClass to be a ClassImpl; any other implementation
            // fails the cast.
            val classData = (field.declaringClass.kotlin as ClassImpl).data.invoke() as ClassData
            val members = classData.allNonStaticMembers.invoke() as Collection<*>
            // Extension properties are excluded even when one has a matching backing field.
            return members.filter { member ->
                (member as CallableImpl).descriptor.extensionReceiverParameter == null && member is MemberProperty
            }.firstOrNull { member ->
                (PropertyImpls.asPropertyImpl(member as MemberProperty)?.javaField?.invoke() as Field?) == field
            } as Property?
        }

        // Counts declared parameter types, so the count includes any receiver the caller lists
        // among them.
        val Caller.arity: Int
            get() = parameterTypes.size

        fun AnnotationOwner.getAnnotations(): List<JavaAnnotation> {
            val annotatedElement = element
            val annotations = annotatedElement?.declaredAnnotations
            // A missing element and a missing annotation array both give an empty list.
            return if (annotations == null) emptyList() else SharedHelpers.getAnnotations(annotations)
        }

        // Returns null when there is no element, no annotation array, or no annotation with that
        // name.
        fun AnnotationOwner.getAnnotationByFqName(
            fqName: FqName
        ): JavaAnnotation? {
            val annotatedElement = element
            var annotation: JavaAnnotation? = null
            if (annotatedElement != null) {
                val declaredAnnotations = annotatedElement.declaredAnnotations
                if (declaredAnnotations != null) {
                    annotation = SharedHelpers.findAnnotation(declaredAnnotations, fqName)
                }
            }
            return annotation
        }

        // Returns a new list on every call, filled by collectPackageFragments.
        fun PackageFragmentProvider.getPackageFragments(fqName: FqName): ArrayList<PackageFragmentDescriptor> {
            val list = ArrayList<PackageFragmentDescriptor>()
            collectPackageFragments(fqName, list)
            return list
        }

        fun PackageFragmentProvider.collectPackageFragments(
            fqName: FqName,
            packageFragments: ArrayList<PackageFragmentDescriptor>
        ) {
            // Optimized providers append into the given list themselves; others add the result of
            // fragments in one addAll.
            if (this is PackageFragmentProviderOptimized) {
                this.collectPackageFragments(fqName, packageFragments)
            } else {
                packageFragments.addAll(fragments(fqName))
            }
        }

        // Joins a class's JVM internal name with a member descriptor using a dot, e.g. internal
        // name a/b/C with foo()V gives a/b/C.foo()V.
        fun signature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
            val fqName = DescriptorUtils.getFqNameSafe(classDescriptor).toUnsafe()
            // Kotlin names that have a Java mapping take the mapped class's internal name.
            // Unmapped names are computed from the descriptor with the default mapping config.
            val classId = ClassMapping.mapKotlinToJava(fqName)
            val internalName = if (classId == null) {
                SignatureHelpers.computeInternalName(classDescriptor, TypeMappingConfigs.defaultConfig)
            } else {
                JvmClassName.byClassId(classId).internalName
            }
            return "$internalName.$jvmDescriptor"
        }

        // Starts block on the current thread without dispatch. It returns the final value,
        // rethrows an exceptional completion, or returns COROUTINE_SUSPENDED when the block
        // suspended or the coroutine is still waiting for children.
        fun runUndispatched(
            coroutine: ScopeCoroutine,
            receiver: ScopeCoroutine,
            block: suspend ScopeCoroutine.() -> Any?
        ): Any? {
            // receiver is the block's receiver and coroutine receives the completion.
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                // A synchronous throw is turned into an exceptional state, so makeCompletingOnce
                // handles it like any other result.
                CompletedExceptionally(false, e)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== COROUTINE_SUSPENDED) {
                // Tries to complete the coroutine with the immediate result; the returned state
                // decides the outcome below.
                val state = coroutine.makeCompletingOnce(result)
                // When children are still running, the caller gets COROUTINE_SUSPENDED and
                // completion arrives later.
                if (state !== SharedHelpers.COMPLETING_WAITING_CHILDREN) {
                    if (state is CompletedExceptionally) {
                        throw state.cause
                    }
                    // The boxed state is unwrapped so the caller gets the plain value.
                    outcome = SharedHelpers.unboxState(state)
                }
            }
            return outcome
        }

        // Gives up the thread to other work on the same dispatcher. Cancellation is checked first.
        // Without a DispatchedContinuation there is nothing to yield to, so the call returns Unit
        // at once.
        suspend fun yieldToDispatcher(): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
            val context = continuation.context
            // A cancelled job makes yield throw here, before any dispatch.
            Checks.ensureActive(context)
            val dispatched = continuation.intercepted() as? DispatchedContinuation
            val result: Any = if (dispatched != null) {
                val dispatcher = dispatched.dispatcher
                if (dispatcher.isDispatchNeeded(context)) {
                    // The continuation is set to resume with Unit in mode 1, and then it is queued
                    // behind work already waiting.
                    dispatched.state = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatch(context, dispatched)
                    COROUTINE_SUSPENDED
                } else {
                    // The dispatcher said no dispatch was needed, so it is asked again with a
                    // YieldContext added. An unconfined dispatcher marks that context instead of
                    // running the continuation.
                    val yieldContext = YieldContext()
                    val yieldingContext = context + yieldContext
                    dispatched.state = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatch(yieldingContext, dispatched)
                    // If no dispatcher set the flag, the dispatch above queued the continuation,
                    // so the coroutine suspends.
                    if (yieldContext.dispatcherWasUnconfined) {
                        // Run the unconfined queue in place unless an unconfined loop is already running
                        var suspended = true
                        val eventLoop = ThreadLocalEventLoop.getEventLoop()
                        val queue = eventLoop.unconfinedQueue
                        // A missing or empty unconfined queue means there is nothing to yield to,
                        // so the call returns Unit without suspending.
                        if (if (queue != null) !queue.isEmpty() else false) {
                            if (eventLoop.isUnconfinedLoopActive()) {
                                dispatched.state = Unit
                                dispatched.resumeMode = 1
                                eventLoop.dispatchUnconfined(dispatched)
                            } else {
                                // Increasing the use count around the run marks the unconfined
                                // loop as in use while the continuation and the queued events run.
                                eventLoop.incrementUseCount(true)
                                try {
                                    dispatched.run()
                                    while (eventLoop.processUnconfinedEvent()) {
                                    }
                                } catch (e: Throwable) {
                                    // Failures go to handleFatalException. If that itself throws,
                                    // the use count is decreased before the throw, so the count
                                    // stays balanced.
                                    try {
                                        dispatched.handleFatalException(e, null)
                                    } catch (e3: Throwable) {
                                        eventLoop.decrementUseCount(true)
                                        throw e3
                                    }
                                }
                                // The continuation and the queue already ran on this thread, so
                                // the caller goes on without suspending.
                                eventLoop.decrementUseCount(true)
                                suspended = false
                            }
                        } else {
                            suspended = false
                        }
                        if (suspended) COROUTINE_SUSPENDED else Unit
                    } else {
                        COROUTINE_SUSPENDED
                    }
                }
            } else {
                Unit
            }
            result
        }

        // Shows a row only when the background has an image, labelled "Background".
        @Composable
        fun BackgroundInfo(background: Background, template: Template) {
            val image = background.image
            if (image != null) {
                ImageInfo(image, "Background", template)
            }
        }

        // Shows an image's size line and its bitmap once ImageInfoLoader fills the two state
        // holders, which triggers recomposition. A size line marked as large copies the original
        // uri to the clipboard when tapped.
        @Composable
        fun ImageInfo(image: Image, label: String, template: Template) {
            val aspectRatio = template.aspectRatio
            val clipboardManager = LocalClipboardManager.current
            val bitmap = remember { mutableStateOf<Bitmap?>(null) }
            val info = remember { mutableStateOf<ImageFileInfo?>(null) }
            val context = LocalContext.current
            // The state holders are remembered before this early return, so an image without an
            // origin path shows nothing.
            val originPath = image.originPath ?: return
            val uri = Uri.parse(originPath)
            val exists = TemplateFiles.fileFor(uri.lastPathSegment).exists()
            // A local template file named by the uri's last path segment is preferred; otherwise
            // the original uri is loaded.
            val sourceUri = if (exists) Uri.fromFile(TemplateFiles.fileFor(uri.lastPathSegment)) else uri
            val scope = rememberCoroutineScope()
            // The effect restarts only when image changes. It keeps the sourceUri and exists
            // values of the composition that launched it.
            LaunchedEffect(image) {
                ImageInfoLoader.load(context, sourceUri, scope, exists, image, template, label, uri, info, bitmap)
            }
            Row {
                val fileInfo = info.value
                if (fileInfo != null) {
                    val width = fileInfo.width
                    val sizeKb = fileInfo.sizeKb
                    // Large means more than 1000 kb or wider than the template's aspect-ratio
                    // width.
                    val isLarge = sizeKb > 1000 || width > aspectRatio.width
                    // Checks run in order, so size outranks width: 4000 kb is red, 1200 kb is
                    // accent, 800 kb with too large a width is accent at 60% alpha, and anything
                    // else is black.
                    val color = if (sizeKb > 3500) {
                        Color.Red
                    } else if (sizeKb > 1000) {
                        AppColors.accent
                    } else if (width > aspectRatio.width) {
                        AppColors.accent.copy(alpha = 0.6f)
                    } else {
                        Color.Black
                    }
                    Text(
                        text = label + ":  " + width + "x" + fileInfo.height + " - " + sizeKb + "kb",
                        modifier = Modifier.clickable {
                            // Only large images copy, and they copy the original uri even when a
                            // local file was shown.
                            if (isLarge) {
                                clipboardManager.setText(AnnotatedString(uri.toString()))
                            }
                        },
                        color = color
                    )
                }
                // The bitmap appears independently of the text, so either one can show without the
                // other.
                val loadedBitmap = bitmap.value
                if (loadedBitmap != null) {
                    androidx.compose.foundation.Image(loadedBitmap.asImageBitmap(), "")
                }
            }
        }

        // Shows the template id, the aspect ratio, the background image and then each concept
        // image in list order.
        @Composable
        fun TemplateInfo(template: Template) {
            Column {
                Text("TemplateID: " + template.id, style = MaterialTheme.typography.subtitle1)
                Text("Aspect Ratio: " + template.aspectRatio.width + " x " + template.aspectRatio.height)
                val background = template.background
                // A null background is replaced by a new Background, which shows a row only if
                // that object has an image.
                BackgroundInfo(background ?: Background(), template)
                for (concept in template.concepts) {
                    // Concepts without an image are skipped; a missing label is shown as empty
                    // text.
                    val image = concept.image ?: continue
                    val label = concept.label ?: ""
                    ImageInfo(image, label, template)
                }
            }
        }

        // Builds a new list with new filter instances on each call; entries appear in this order.
        // The sharpness entry uses the clarity string and icon. The vignette filter is built with
        // a point at 0.5, 0.5 and a zeroed three-element float array.
        fun createAdjustments(): List<AdjustmentItem> {
            return listOf(
                AdjustmentItem(
                    "opacity", OpacityFilter(), R.string.editor_tool_adjustment_opacity,
                    R.drawable.ic_opacity_gray_32dp, 0.0f, 100.0f, 160
                ),
                AdjustmentItem(
                    "brightness", BrightnessFilter(), R.string.editor_tool_adjustment_brightness,
                    R.drawable.ic_adjustment_brightness_32, 0.0f, 0.0f, 240
                ),
                AdjustmentItem(
                    "contrast", ContrastFilter(), R.string.editor_tool_adjustment_contrast,
                    R.drawable.ic_adjustment_contrast_32, 0.0f, 0.0f, 240
                ),
                AdjustmentItem(
                    "warmth", WarmthFilter(), R.string.editor_tool_adjustment_warmth,
                    R.drawable.ic_adjustment_warmth_32, 0.0f, 0.0f, 240
                ),
                AdjustmentItem(
                    "saturation", SaturationFilter(), R.string.editor_tool_adjustment_saturation,
                    R.drawable.ic_adjustment_saturation_32, 0.0f, 0.0f, 240
                ),
                AdjustmentItem(
                    "vignette", VignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f)),
                    R.string.editor_tool_adjustment_vignette, R.drawable.ic_adjustment_vignette_32, 100.0f, 0.0f, 192
                ),
                AdjustmentItem(
                    "sharpness", SharpnessFilter(), R.string.editor_tool_adjustment_clarity,
                    R.drawable.ic_adjustment_clarity_32, 0.0f, 0.0f, 160
                )
            )
        }

        // Characters below '~' index the token table by their code, so the table needs at least
        // 126 entries. '~' and higher characters always map to 0.
        fun tokenOf(c: Char): Byte {
            return if (c < '~') CharTable.tokens[c.code] else 0
        }
    }
}

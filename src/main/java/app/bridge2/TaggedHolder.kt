/*
 * Holds one untyped payload and an integer kind, and implements many unrelated callback, loader,
 * converter and provider interfaces on top of them. Each method casts payload to the type it needs
 * and works on that object. Callers must therefore invoke only the methods that match the payload
 * a constructor stored, or a ClassCastException follows. buildLoader, onAdLoaded and toString also
 * switch on kind. appendRope, buildTraceMetric and the two type-enhancement methods recurse: ropes
 * are split into balanced pieces, subtraces are wrapped in fresh holders, and types are walked in
 * preorder.
 */
package app.bridge2

import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import android.view.ViewOverlay

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter

import sizing.SizeProvider

import types.FlexibleType
import types.SimpleType
import types.TypeTransforms
import types.UnwrappedType

import java.io.IOException
import java.io.InputStream
import java.io.Writer
import java.lang.reflect.Field
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Collections
import java.util.Optional
import java.util.Stack
import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody as ServiceOptions
import app.settings.CoroutineLauncher
import app.settings.TypeUtils

import adcache.AdCache
import adevents.AdLoadListener
import adevents.AdRequestInfo
import adloading.LoadRequest
import adslots.AdSlot
import adunits.AdUnit
import annotations.CompositeAnnotations
import builtins.BuiltInsLookup
import bytestrings.ByteSequence
import bytestrings.RopeSequence
import app.network2.DataHolder
import callbacks.QualifierLookup
import classmapping.TypeQualifierEnhancement
import connections.ConnectionPoolState
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import endpoints.EndpointSpec
import enhancement.AnnotatedValue
import enhancement.EnhancedAnnotations
import enhancement.JavaTypeQualifiers
import enhancement.MutabilityQualifier
import enhancement.NotNullTypeParameterType
import enhancement.NullabilityQualifier
import enhancement.SimpleTypeEnhancementResult
import enhancement.TypeEnhancementResult
import enums.EnumIndex
import retrofit2.Converter as ResponseConverter
import factories.TypeFactory
import functions.Transform
import headers.HeaderBuilder
import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonEncoderContext
import listeners.MessageListener
import messaging.EventsHandler
import modelloaders.CachedUrlLoader
import mutability.CollectionMutability
import ordering.ItemOrdering
import pangle.PangleNativeAd
import ports.PortProvider
import rawtypes.RawTypeImpl
import resolve.DescriptorUtils as DescriptorNames
import results.ResultStage
import scheduling.PremiumPurchaseBinding
import schemes.SchemeNames
import typechecks.TypeChecks

/**
 * Both fields are public and mutable, so payload and kind can be swapped after construction.
 * Nothing checks that they still agree with each other.
 */
class TaggedHolder(
    @JvmField var payload: Any?,
    @JvmField var kind: Int,
    ) : LoaderFactory, FetcherFactory, PAGNativeAdInteractionListener, com.google.android.material.button.a_2,
    Transform, Continuation<Any?, Any?>, MessageListener, AdLoadListener, com.vungle.ads.u_2, SizeProvider,
    PortProvider, org.chromium.net.c_2, ResponseConverter<ServiceOptions, Any?> {

    /**
     * Kind 24 with an ItemOrdering value as payload; apply casts that payload to a Comparator.
     */
    constructor() : this(ItemOrdering.DEFAULT, 24)
    
    /**
     * The primary constructor runs first with a null payload, and the when then replaces it. Kind
     * 25 gives the empty Stack that appendRope needs. Unlisted kinds get a DataHolder that holds
     * this object and 28.
     */
    constructor(kind: Int) : this(null, kind) {
        payload = when (kind) {
            3 -> DataHolder()
            7 -> null
            // The pool state is built with TimeUnit.MINUTES; the TimeUnit constructor below lets
            // callers choose the unit instead.
            27 -> ConnectionPoolState(PremiumPurchaseBinding.INSTANCE, TimeUnit.MINUTES)
            25 -> Stack<Any>()
            else -> DataHolder(this, 28)
        }
    }

    constructor(pool: ConnectionPoolState) : this(pool, 27)

    constructor(unit: TimeUnit) : this(ConnectionPoolState(PremiumPurchaseBinding.INSTANCE, unit), 27)

    constructor(stage: ResultStage) : this(stage, 26)

    /**
     * The header names and values are flattened into one array of alternating entries, which
     * toString pairs up for kind 22.
     */
    constructor(headers: HeaderBuilder) : this(headers.namesAndValues.toTypedArray(), 22)

    /**
     * Delegates to kind 25, so payload becomes a new empty Stack rather than the argument.
     */
    constructor(o: Any?) : this(25)

    /**
     * Builds the same kind-22 holder as the one-argument HeaderBuilder form.
     */
    constructor(headers: HeaderBuilder, kind: Int) : this(headers)

    constructor(adapter: VungleInterstitialAdapter) : this(adapter, 20)

    constructor(spec: EndpointSpec) : this(spec, 21)

    constructor(behavior: SideSheetBehavior<*>) : this(behavior, 11)

    constructor(group: MaterialButtonToggleGroup) : this(group, 8)

    /**
     * Stores the group's overlay, not the group, because removeOverlay casts payload to
     * ViewOverlay.
     */
    constructor(group: ViewGroup) : this(group.overlay, 10)

    constructor(field: Field) : this(field, 17)

    /**
     * Kinds 0, 1 and 2 choose a specific loader, and every other kind falls back to
     * CachedUrlLoader over a DataHolder payload. Kind 2 passes this holder itself to
     * UriModelLoader.
     */
    override fun buildLoader(registry: LoaderRegistry): TemplateListType {
        return when (kind) {
            0 -> CachedModelLoader(payload as DataHolder, 1)
            // The resource loader gets a second loader from the registry that turns a Uri into an
            // InputStream.
            1 -> ResourceModelLoader(payload as Resources, registry.build(Uri::class.java, InputStream::class.java))
            2 -> UriModelLoader(this)
            else -> CachedUrlLoader(payload as DataHolder)
        }
    }


    /**
     * Sorts the given list in place with payload as the comparator, then returns that same list
     * object. The input must be a MutableList.
     */
    override fun apply(o: Any?): Any? {
        val list = o as MutableList<Any?>
        Collections.sort(list, payload as Comparator<Any?>)
        return list
    }

    /**
     * Ignores every code except 2. For code 2 the bundle must be non-null, or the !! throws; the
     * "events" string may still be null when it is handed on.
     */
    override fun onMessageTriggered(code: Int, bundle: Bundle?) {
        if (code == 2) {
            (payload as EventsHandler).handleEvents(bundle!!.getString("events"))
        }
    }

    /**
     * A statSize of -1 means the descriptor is not a regular file. In that case the descriptor is
     * closed before the throw so it is not left open. Otherwise the auto-closing stream takes
     * ownership and closes the descriptor when it closes.
     */
    @Throws(IOException::class)
    override fun c(): FileChannel {
        val descriptor = payload as ParcelFileDescriptor
        return if (descriptor.statSize != -1L) ParcelFileDescriptor.AutoCloseInputStream(
            descriptor
        ).channel
        else {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
    }

    /**
     * Wraps the delegate converter's result in an Optional, so a null conversion becomes
     * Optional.empty() rather than null.
     */
    override fun convert(o: ServiceOptions): Any? {
        return Optional.ofNullable((payload as ResponseConverter<ServiceOptions, *>).convert(o))
    }

    /**
     * Maps the scheme's enum ordinal to a port. Ordinal 0 gives 443, ordinal 1 gives 80, and any
     * other ordinal throws an AssertionError naming the scheme.
     */
    override fun defaultPort(): Int {
        val spec = payload as EndpointSpec
        val scheme = spec.scheme
        return when (EnumIndex.ordinalOf(scheme)) {
            0 -> 443
            1 -> 80
            else -> throw AssertionError(SchemeNames.nameOf(scheme).plus(" not handled"))
        }
    }

    /**
     * Payload must be a ContentResolver; it is passed with the uri and 0 to the fetcher.
     */
    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        val contentResolver = payload as ContentResolver
        return com.bumptech.glide.load.data.a_2(
            contentResolver,
            uri,
            0
        )
    }

    override fun getHeight(): Int {
        return (payload as ExtendedFloatingActionButton).measuredHeight
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both width and height wrap their content.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(-2, -2)
    }

    override fun getPaddingEnd(): Int {
        return (payload as ExtendedFloatingActionButton).extendedPaddingEnd
    }

    override fun getPaddingStart(): Int {
        return (payload as ExtendedFloatingActionButton).extendedPaddingStart
    }

    /**
     * Width in the extended state is derived from the measured width. For example, measuredWidth
     * 200, collapsedPadding 16, and start and end padding of 20 and 24 give 200 - 32 + 44 = 212.
     */
    override fun getWidth(): Int {
        val extendedFloatingActionButton =
            payload as ExtendedFloatingActionButton
        return extendedFloatingActionButton.measuredWidth - extendedFloatingActionButton.collapsedPadding * 2 + extendedFloatingActionButton.extendedPaddingStart + extendedFloatingActionButton.extendedPaddingEnd
    }

    /**
     * Forwards the click only when the native ad has a callback set; otherwise nothing is
     * reported.
     */
    override fun onAdClicked() {
        val nativeAd = payload as PangleNativeAd
        if (nativeAd.adCallback != null) {
            nativeAd.adCallback.reportAdClicked()
        }
    }

    /**
     * Reports the click and then the open, in that order, to the banner listener, but only when
     * one is attached.
     */
    override fun onAdClicked(ad: BaseAd) {
        val vungleInterstitialAdapter = payload as VungleInterstitialAdapter
        if (vungleInterstitialAdapter.mediationBannerListener != null) {
            vungleInterstitialAdapter.mediationBannerListener.onAdClicked(vungleInterstitialAdapter)
            vungleInterstitialAdapter.mediationBannerListener.onAdOpened(vungleInterstitialAdapter)
        }
    }

    override fun onAdDismissed() {}

    override fun onAdEnd(ad: BaseAd) {
    }

    /**
     * Converts the Vungle error to an AdError before forwarding, because the banner listener takes
     * an AdError.
     */
    override fun onAdFailedToLoad(ad: BaseAd, error: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(error)
        adError.toString()
        val vungleInterstitialAdapter = payload as VungleInterstitialAdapter
        if (vungleInterstitialAdapter.mediationBannerListener != null) {
            vungleInterstitialAdapter.mediationBannerListener.onAdFailedToLoad(
                vungleInterstitialAdapter, adError
            )
        }
    }

    override fun onAdFailedToPlay(ad: BaseAd, error: VungleError) {
        VungleMediationAdapter.getAdError(error).toString()
    }

    override fun onAdImpression(ad: BaseAd) {
    }

    override fun onAdLeftApplication(ad: BaseAd) {
        val vungleInterstitialAdapter = payload as VungleInterstitialAdapter
        if (vungleInterstitialAdapter.mediationBannerListener != null) {
            vungleInterstitialAdapter.mediationBannerListener.onAdLeftApplication(
                vungleInterstitialAdapter
            )
        }
    }

    /**
     * Both branches store the loaded ad in the cache's ads under the request key. Kind 18 casts
     * the ad to AdUnit, and every other kind casts it to AdSlot. The store, info and ad objects
     * must already be set on the LoadRequest.
     */
    override fun onAdLoaded() {
        when (kind) {
            18 -> {
            val loadRequest = payload as LoadRequest
            (loadRequest.store as AdCache).ads.put((loadRequest.info as AdRequestInfo).key, loadRequest.ad as AdUnit)
            }
            else -> {
            val loadRequest = payload as LoadRequest
            (loadRequest.store as AdCache).ads.put((loadRequest.info as AdRequestInfo).key, loadRequest.ad as AdSlot)
            }
        }
    }

    /**
     * Once the Vungle ad reports it has loaded, the adapter builds its banner.
     */
    override fun onAdLoaded(ad: BaseAd) {
        val vungleInterstitialAdapter = payload as VungleInterstitialAdapter
        vungleInterstitialAdapter.createBanner()
    }

    /**
     * Counts an impression on the ad callback only when one is set.
     */
    override fun onAdShowed() {
        val nativeAd = payload as PangleNativeAd
        if (nativeAd.adCallback != null) {
            nativeAd.adCallback.reportAdImpression()
        }
    }

    override fun onAdStart(ad: BaseAd) {
    }

    override fun then(task: Task<Any?>): Any? {
        return null
    }

    /**
     * Keeps a stack of rope pieces ordered by size, merging small neighbours as they are pushed.
     * Balanced pieces are pushed or merged here. An unbalanced RopeSequence is split into its
     * halves, left then right, and each half goes through this method again. Any other unbalanced
     * type throws.
     */
    fun appendRope(piece: ByteSequence) {
        val stack = payload as Stack<ByteSequence>
        if (piece.isBalanced()) {
            val size = piece.size()
            val lengths: IntArray = RopeSequence.minLengthByDepth
            // The adjustment after a miss turns the insertion point ip into ip - 1, so the index
            // always points at the largest table entry that is not above size. An exact match
            // keeps its own index.
            var binarySearch = Arrays.binarySearch(lengths, size)
            if (binarySearch < 0) {
                binarySearch++
                binarySearch = -binarySearch - 1
            }
            // lengths[i + 1] is the next depth threshold above the piece's size.
            val nextLength = lengths[binarySearch + 1]
            // Merging happens only when the top of the stack is shorter than that next threshold.
            // Otherwise the piece is simply pushed.
            if (!stack.isEmpty() && stack.peek().size() < nextLength) {
                val minLength = lengths[binarySearch]
                var merged = stack.pop()
                // Pieces below lengths[i] are folded left-to-right into one node first, so their
                // order in the sequence is kept.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    merged = RopeSequence(stack.pop(), merged)
                }
                // The new piece always goes on the right, because it comes last in the sequence.
                var rope = RopeSequence(merged, piece)
                // Keeps absorbing stack entries into the left of the rope while they are shorter
                // than the threshold for the rope's current length. It stops at the first larger
                // entry or when the stack is empty.
                while (!stack.isEmpty()) {
                    val depthLengths: IntArray = RopeSequence.minLengthByDepth
                    var binarySearch1 = Arrays.binarySearch(depthLengths, rope.totalLength)
                    if (binarySearch1 < 0) {
                        binarySearch1++
                        binarySearch1 = -binarySearch1 - 1
                    }
                    if (stack.peek().size() >= depthLengths[binarySearch1 + 1]) {
                        break
                    }
                    rope = RopeSequence(stack.pop(), rope)
                }
                stack.push(rope)
                return
            }
            // The piece is pushed on its own when the stack is empty or its top is already large
            // enough.
            stack.push(piece)
            return
        }
        if (piece is RopeSequence) {
            appendRope(piece.left)
            appendRope(piece.right)
            return
        }
        throw IllegalArgumentException("Has a new type of ByteString been created? Found " + piece.javaClass)
    }

    /**
     * Only kind 22 prints headers, one "name: value" per line. For example, ["a","1","b","2"]
     * prints "a: 1\nb: 2\n". An odd trailing entry is dropped by the integer division. Other kinds
     * use the default toString.
     */
    override fun toString(): String {
        if (kind == 22) {
            val sb = StringBuilder()
            val pairs = payload as Array<String>
            val size = pairs.size / 2
            for (i in 0 until size) {
                sb.append(pairs.getOrNull(i * 2))
                sb.append(": ")
                sb.append(pairs.getOrNull(i * 2 + 1))
                sb.append("\n")
            }
            return sb.toString()
        }
        return super.toString()
    }
    /**
     * Payload is the overlay stored by the ViewGroup constructor.
     */
    fun removeOverlay(drawable: Drawable) {
        val viewOverlay = payload as ViewOverlay
        viewOverlay.remove(drawable)
    }

    /**
     * Each call makes a fresh encoding context from the config's encoders and null handling. It
     * encodes one object, closes the context and then flushes the underlying JSON writer. Any
     * IOException from the writer propagates to the caller.
     */
    @Throws(IOException::class)
    fun writeWith(writer: Writer, o: Any?) {
        val config = payload as JsonEncoderConfig
        val context = JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
        context.add(o)
        context.close()
        context.jsonWriter.flush()
    }

    /**
     * The name, start time and duration are copied from the trace's fields. The duration is the
     * difference between two of those fields, and every counter becomes a name-to-value entry.
     */
    fun buildTraceMetric(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        val trace = payload as Trace
        builder.setName(trace.h)
        builder.setClientStartTimeUs(trace.o.a)
        builder.setDurationUs(trace.p.b - trace.o.b)
        for (counter in trace.i.values) {
            builder.putCounters(counter.a, counter.b.get())
        }
        if (trace.l.isNotEmpty()) {
            for (subtrace in trace.l) {
                // Each subtrace is wrapped in a new kind-16 holder and converted recursively, so
                // nested subtraces nest the same way in the metric.
                builder.addSubtraces(TaggedHolder(subtrace, 16).buildTraceMetric())
            }
        }
        builder.putAllCustomAttributes(trace.attributes)
        val sessions: List<PerfSession>
        // The session list is copied while holding the list's own lock, so the copy is consistent.
        // Null entries are dropped and the result is made read-only.
        synchronized(
            trace.k
        ) {
            val copy = ArrayList<PerfSession>()
            for (session in trace.k) {
                if (session != null) {
                    copy.add(session)
                }
            }
            sessions = Collections.unmodifiableList(copy)
        }
        val protoSessions = PerfSession.b(sessions)
        // When the session conversion returns null, no sessions are added to the metric.
        if (protoSessions != null) {
            builder.addAllPerfSessions(Arrays.asList(*protoSessions))
        }
        return builder.build() as TraceMetric
    }

    // position: 1 = lower bound, 2 = upper bound, 3 = inflexible type
    fun enhanceType(
        type: SimpleType,
        qualifiers: QualifierLookup,
        index: Int,
        position: Int,
        isRawBound: Boolean,
        keepRawArguments: Boolean
    ): SimpleTypeEnhancementResult {
        // An inflexible type without arguments has nothing to enhance. It is returned unchanged
        // and counts as one index.
        if (position == 3 && type.getArguments().isEmpty()) {
            return SimpleTypeEnhancementResult(type, 1, false)
        }
        // A type with no declaration descriptor is likewise returned unchanged, with size 1.
        val classifier = type.getConstructor().getDeclarationDescriptor()
            ?: return SimpleTypeEnhancementResult(type, 1, false)
        // Qualifiers are looked up by preorder index. This type uses index, and its arguments use
        // the indices that follow.
        val effectiveQualifiers = qualifiers.invoke(index) as JavaTypeQualifiers
        val noChange = AnnotatedValue(classifier, null)
        // Mutability is changed only on flexible bounds whose classifier is a class. READ_ONLY
        // turns a mutable collection on the lower bound into its read-only built-in. MUTABLE turns
        // a read-only collection on the upper bound into its mutable form. Every other case keeps
        // the classifier.
        val enhancedClassifier: AnnotatedValue = if (position == 3) {
            noChange
        } else if (classifier !is ClassDescriptor) {
            noChange
        } else when (effectiveQualifiers.mutability) {
            MutabilityQualifier.READ_ONLY -> {
                if (position == 1 && CollectionMutability.isMutable(classifier)) {
                    val readOnlyName = TypeQualifierEnhancement.mutableToReadOnly[DescriptorNames.fqNameUnsafe(classifier)]
                            ?: throw IllegalArgumentException("Given class $classifier is not a mutable collection")
                    AnnotatedValue(
                        BuiltInsLookup.builtInsOf(classifier).getBuiltInClassByFqName(readOnlyName),
                        EnhancedAnnotations.MUTABILITY
                    )
                } else {
                    noChange
                }
            }
            MutabilityQualifier.MUTABLE -> {
                if (position == 2 &&
                    TypeQualifierEnhancement.readOnlyToMutable.containsKey(DescriptorNames.fqNameUnsafe(classifier))
                ) {
                    AnnotatedValue(CollectionMutability.convertReadOnlyToMutable(classifier), EnhancedAnnotations.MUTABILITY)
                } else {
                    noChange
                }
            }
            else -> noChange
        }
        val enhancedDescriptor = enhancedClassifier.value as ClassifierDescriptor
        val typeConstructor = enhancedDescriptor.getTypeConstructor()
        // nextIndex walks the type tree in preorder. For example, Map<String, List<Int>> starting
        // at 0 uses Map=0, String=1, List=2 and Int=3, so nextIndex ends at 4 and subtreeSize is
        // 4.
        var nextIndex = index + 1
        val mutabilityAnnotations = enhancedClassifier.annotations
        var wereChanges = mutabilityAnnotations != null
        // Raw bounds that keep their arguments leave them untouched, but still skip one index per
        // argument so later indices stay aligned.
        val enhancedArguments = if (keepRawArguments && isRawBound) {
            nextIndex += type.getArguments().size
            type.getArguments()
        } else {
            type.getArguments().mapIndexed { argIndex, arg ->
                if (arg.isStarProjection()) {
                    // A star projection takes one index. With NOT_NULL on a non-raw bound it
                    // becomes a not-null projection of the argument type; otherwise it stays a
                    // star projection of the matching parameter.
                    val argQualifiers = qualifiers.invoke(nextIndex) as JavaTypeQualifiers
                    nextIndex++
                    if (argQualifiers.nullability == NullabilityQualifier.NOT_NULL && !isRawBound) {
                        val notNullType = TypeTransforms.makeNotNullable(arg.getType().unwrap())
                        TypeUtils.createProjection(notNullType, arg.getProjectionKind(), typeConstructor.getParameters()[argIndex])
                    } else {
                        TypeTransforms.makeStarProjection(enhancedDescriptor.getTypeConstructor().getParameters()[argIndex])
                    }
                } else {
                    // Non-star arguments recurse through enhanceFlexibleType, which advances the
                    // index by the whole subtree size and marks a change if any inner type
                    // changed.
                    val enhanced = enhanceFlexibleType(arg.getType().unwrap(), qualifiers, nextIndex, keepRawArguments)
                    wereChanges = wereChanges || enhanced.wereChanges
                    nextIndex += enhanced.subtreeSize
                    TypeUtils.createProjection(enhanced.getType(), arg.getProjectionKind(), typeConstructor.getParameters()[argIndex])
                }
            }
        }
        // Only flexible bounds take nullability from the qualifiers. NULLABLE and NOT_NULL add the
        // nullability annotation, and every other case keeps the type's own marked nullability.
        val enhancedNullability: AnnotatedValue = if (position == 3) {
            AnnotatedValue(type.isMarkedNullable(), null)
        } else when (effectiveQualifiers.nullability) {
            NullabilityQualifier.NULLABLE -> AnnotatedValue(true, EnhancedAnnotations.NULLABILITY)
            NullabilityQualifier.NOT_NULL -> AnnotatedValue(false, EnhancedAnnotations.NULLABILITY)
            else -> AnnotatedValue(type.isMarkedNullable(), null)
        }
        val isNullable = enhancedNullability.value as Boolean
        val nullabilityAnnotations = enhancedNullability.annotations
        val subtreeSize = nextIndex - index
        // When neither mutability, nullability nor any argument changed, the original type is
        // returned, although the subtree size still counts the arguments.
        if (!wereChanges && nullabilityAnnotations == null) {
            return SimpleTypeEnhancementResult(type, subtreeSize, false)
        }
        // The original, mutability and nullability annotations are kept when present. When there
        // is more than one, they are merged into a CompositeAnnotations.
        val annotationsList = listOfNotNull(type.getAnnotations(), mutabilityAnnotations, nullabilityAnnotations)
        val size = annotationsList.size
        if (size == 0) {
            throw IllegalStateException("At least one Annotations object expected")
        }
        val enhancedType = TypeFactory.simpleType(
            if (size != 1) CompositeAnnotations(annotationsList.toList(), 1) else annotationsList.single(),
            typeConstructor,
            enhancedArguments,
            isNullable,
            null
        )
        var result: UnwrappedType = enhancedType
        // When the qualifiers request it, the rebuilt type is wrapped as a not-null type
        // parameter.
        if (effectiveQualifiers.notNullTypeParameter) {
            result = NotNullTypeParameterType(enhancedType)
        }
        val finalType = if (nullabilityAnnotations != null && effectiveQualifiers.nullabilityForWarning) {
            kotlin.jvm.internal.l_2.n0(type, result)
        } else {
            result
        }
        return SimpleTypeEnhancementResult(finalType as SimpleType, subtreeSize, true)
    }

    /**
     * Error types are left alone and count as one index. Plain simple types are enhanced as
     * inflexible (position 3). Any other type kind throws.
     */
    fun enhanceFlexibleType(
        type: UnwrappedType,
        qualifiers: QualifierLookup,
        index: Int,
        keepRawArguments: Boolean
    ): TypeEnhancementResult {
        if (TypeChecks.isError(type)) {
            return TypeEnhancementResult(type, 1, false)
        }
        if (type is FlexibleType) {
            val isRawType = type is RawTypeImpl
            // Both bounds start at the same index, so they read the same qualifiers. The lower
            // bound's subtree size is the one reported.
            val lowerResult =
                enhanceType(type.lowerBound, qualifiers, index, 1, isRawType, keepRawArguments)
            val upperResult =
                enhanceType(type.upperBound, qualifiers, index, 2, isRawType, keepRawArguments)
            val isChanged = lowerResult.wereChanges || upperResult.wereChanges
            val upperEnhancement = kotlin.jvm.internal.l_2.C(upperResult.simpleType)
            val lowerEnhancement = kotlin.jvm.internal.l_2.C(lowerResult.simpleType)
            // Builds one flexible enhancement from whichever bound results produced one. If only
            // one bound did, that one alone is used; if neither did, there is none.
            val enhancement = if (lowerEnhancement == null) {
                if (upperEnhancement == null) {
                    null
                } else {
                    TypeFactory.flexibleType(
                        CoroutineLauncher.lowerIfFlexible(upperEnhancement),
                        CoroutineLauncher.upperIfFlexible(upperEnhancement)
                    )
                }
            } else {
                if (upperEnhancement == null) {
                    lowerEnhancement
                } else {
                    TypeFactory.flexibleType(
                        CoroutineLauncher.lowerIfFlexible(lowerEnhancement),
                        CoroutineLauncher.upperIfFlexible(upperEnhancement)
                    )
                }
            }
            // Raw types are rebuilt as RawTypeImpl and other flexible types through TypeFactory.
            // When neither bound changed, the original type is returned as it was.
            return TypeEnhancementResult(
                if (isChanged) kotlin.jvm.internal.l_2.n0(
                    if (isRawType) RawTypeImpl(lowerResult.simpleType, upperResult.simpleType)
                    else TypeFactory.flexibleType(lowerResult.simpleType, upperResult.simpleType),
                    enhancement
                ) else type,
                lowerResult.subtreeSize,
                isChanged
            )
        } else if (type is SimpleType) {
            return enhanceType(type, qualifiers, index, 3, false, keepRawArguments)
        } else {
            throw androidx.fragment.app.z_2(14)
        }
    }

    /**
     * The inset is the sheet width minus two values from the behavior, clamped at 0. For example,
     * width 300 minus 40 and 20 gives 240, and any negative result becomes 0.
     */
    fun getSideSheetInset(): Int {
        val sideSheetWidth = getSideSheetWidth()
        val behavior = payload as SideSheetBehavior<*>
        return Math.max(
            0, sideSheetWidth - behavior.l - behavior.n
        )
    }

    fun getSideSheetWidth(): Int {
        val sideSheetBehavior = payload as SideSheetBehavior<*>
        return sideSheetBehavior.m
    }
}

/*
 * Bundles many unrelated one-argument callbacks into one Function1 class: the constructor's kind
 * picks a branch of invoke, and first and second carry the captured values that each branch casts
 * to the types it needs. Several kinds hand off to onViewClick, onCancelled, onAction or
 * invoke(Boolean), which switch on kind again, so each kind must reach the helper branch written
 * for it. The branches cover reflective lookup of nested, enum-entry and package-level classes,
 * screen events, snackbar placement, building a template list, cache and lock cleanup, and pager
 * scrolling. A kind paired with the wrong captured values fails with a ClassCastException at its
 * first cast.
 */
package reflect.lazy

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.viewModelScope
import annotations.resolveAnnotations
import app.bridge.CacheEditor
import androidx.compose.runtime.MutableState as SnapshotMutableState
import app.viewmodel.BaseFragment
import base.EventHost
import binary.KotlinClassResult
import cache.DiskCache
import caching.CachedEntry
import caching.CachedLookup
import components.ComponentsLambda
import descriptors.ClassDescriptor
import core.SourceElement
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClassDescriptor
import dispatch.HandlerDispatcher
import enums.EnumEntries
import events.ErrorEvent
import events.FinishEvent
import events.MessageEvent
import ui.state.ErrorContent as ScreenAction
import events.ScreenEvent
import finder.ClassRequest
import metadata.HeaderKind
import java.io.IOException
import kotlin.jvm.internal.ClassLoading
import kotlin.jvm.internal.Lambda
import metadata.KotlinClassFactory as ReflectKotlinClassFactory
import cutout.CutoutPlacement as TemplateLayers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.ClickHandler
import lookup.LookupResult
import measure.GlobalLayoutCallback
import editormenu.EditorMenuItem as EditorSubMenuItem
import messages.showError
import messages.showMessage
import names.ClassId
import names.Name
import optimize.TemplateOptimizeSingletons
import com.google.accompanist.pager.PagerState
import u0.e_2 as LazyResolverContext
import resolve.DescriptorUtils
import metadata.KotlinClass as ReflectKotlinClass
import runtime.ReflectKotlinClassFinder
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.SnackBar
import ixvelio.app.valvotec.customview.SnackBarBuilder
import ixvelio.app.valvotec.customview.SnackBarType
import ixvelio.app.valvotec.customview.SnackMessageView
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.developer.TemplateCategoryComposable
import ixvelio.app.valvotec.screen.developer.TemplateOptimizeActivity
import app.factory.LazyFactory.Companion.TemplateInfo as TemplatePreviewComposable
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import ixvelio.app.valvotec.screen.removebg.crop.CropBitmapModel
import ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment
import ixvelio.app.valvotec.screen.removebg.crop.refineCrop
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import storage.LockBasedLazyValue
import storage.LockBasedStorageManager
import storage.NotNullLazyValue
import structure.ReflectJavaClass
import kotlinx.coroutines.sync.Mutex
import synthetic.EnumEntryClassDescriptor
import app.tracking.TrackingEvent

/**
 * Arity 1 in Lambda matches Function1; any kind not listed in invoke falls to the else branch and
 * is handled like kind 17's neighbour in onAction, with first as a
 * RemoveBackgroundMainEditorFragment.
 */
class MultiLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Kinds 0, 1, 2, 3, 7 and 9 return their own value (a descriptor, null, a cache entry or
     * Unit); every other branch falls through to the final return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 resolves a member class of the class held in first by name: declared
                // nested classes go through the class finder, and other names are tried as enum
                // entries.
                val name = p1 as Name
                val f = first as ColorPickerItemView
                var descriptor: ClassDescriptor? = null

                // A name that is neither a nested class nor a key of enumEntries leaves descriptor
                // null.
                if (name !in f.nestedClassNames()) {
                    val field = f.enumEntries()[name]
                    if (field != null) {
                        val e = second as LazyResolverContext
                        val storageManager = e.storageManager()
                        // NestedClassesProvider kind 2 yields the owner's function and property
                        // names; it is handed to LockBasedLazyValue with the storage manager
                        // rather than computed here.
                        val enumMemberNames = NestedClassesProvider(2, f)
                        val memberNames = LockBasedLazyValue(
                            storageManager as LockBasedStorageManager,
                            enumMemberNames
                        )
                        descriptor = EnumEntryClassDescriptor.create(
                            e.storageManager(),
                            f.ownerDescriptor,
                            name,
                            memberNames,
                            e.resolveAnnotations(field),
                            e.components.sourceElementFactory.source(field)
                        )
                    }
                } else {
                    val e = second as LazyResolverContext
                    val finder = e.components.finder
                    // The !! requires the owner descriptor to have a ClassId; one without it
                    // throws NullPointerException here.
                    val classId = DescriptorUtils.classId(f.ownerDescriptor)!!
                    // For example, an owner Outer and name Inner give the ClassId of Outer.Inner,
                    // searched with f.jClass as the outer class.
                    val classKey = classId.nestedClassId(name)
                    val findKotlinClass = finder.findClass(ClassRequest(classKey, outerClass = f.jClass))
                    if (findKotlinClass != null) {
                        // A null from the finder leaves descriptor null, so the lambda returns
                        // null.
                        descriptor = LazyClassDescriptor(e, f.ownerDescriptor, findKotlinClass, null)
                    }
                }
                return descriptor
            }
            1 -> {
                // Kind 1 resolves a top-level class of the package in first: a request carrying a
                // Java class loads it by name through the finder's class loader, otherwise the
                // ClassId b is searched directly.
                val request = p1 as FindClassRequest
                val f = first as LazyPackageScope

                // For example, package a.b and request name C give ClassId a.b.C.
                val b = ClassId(f.packageFragment.fqName, request.name)
                val e = second as LazyResolverContext
                var classId = request.jClass

                val findKotlinClass: KotlinClassResult? = if (classId != null) {
                    val classFinder = e.components.kotlinClassFinder as ReflectKotlinClassFinder
                    val className = (classId as ReflectJavaClass).fqName().asString()
                    // A null from tryLoadClass or from the factory leaves findKotlinClass null and
                    // the Java fallback below decides the result.
                    ClassLoading.tryLoadClass(classFinder.classLoader, className)
                        ?.let { ReflectKotlinClassFactory.create(it) }
                        ?.let { KotlinClassResult(it) }
                } else {
                    (e.components.kotlinClassFinder as ReflectKotlinClassFinder).findKotlinClass(b)
                }
                val binaryClass = findKotlinClass?.kotlinJvmBinaryClass
                val binaryClassId = if (binaryClass == null) null else (binaryClass as ReflectKotlinClass).classId()

                // Nested and local classes are not looked up at package level
                if (binaryClassId != null && (binaryClassId.isNestedClass() || binaryClassId.isLocal)) {
                    return null
                }

                // The state becomes LookupFound with a deserialized descriptor, LookupSynthetic
                // for a binary class whose header kind is not CLASS, and stays LookupNotFound when
                // no binary class exists or deserialization gives nothing.
                var resolverForThisPackage: LookupResult = LookupNotFound
                if (binaryClass != null) {
                    val kotlinClass = binaryClass as ReflectKotlinClass
                    if (kotlinClass.classHeader.kind == HeaderKind.CLASS) {
                        val resolver = f.context.components.deserializedDescriptorResolver
                        val classData = resolver.readClassData(binaryClass)
                        // A null from readClassData or deserializeClass keeps the state
                        // LookupNotFound, so the Java class fallback below still runs.
                        val deserialized = if (classData == null) {
                            null
                        } else {
                            resolver.components().classDeserializer.deserializeClass(kotlinClass.classId(), classData)
                        }
                        if (deserialized != null) {
                            resolverForThisPackage = LookupFound(deserialized)
                        }
                    } else {
                        // Any other header kind ends the lookup with null instead of falling back
                        // to a Java class.
                        resolverForThisPackage = LookupSynthetic
                    }
                }

                return when (resolverForThisPackage) {
                    is LookupSynthetic -> null
                    is LookupFound -> resolverForThisPackage.descriptor
                    is LookupNotFound -> {
                        // With no Java class on the request, one is searched for by the ClassId b.
                        if (classId == null) {
                            classId = e.components.finder.findClass(ClassRequest(b, null))
                        }
                        val javaClassFound = classId
                        if (javaClassFound != null) {
                            val packageFqName = (javaClassFound as ReflectJavaClass).fqName()
                            // The Java class is accepted only as a direct child of this package,
                            // e.g. a.b.C for package a.b; a root name or a deeper one such as
                            // a.b.C.D gives null.
                            if (packageFqName != null && !packageFqName.isRoot() &&
                                packageFqName.parent() == f.packageFragment.fqName
                            ) {
                                return LazyClassDescriptor(e, f.packageFragment, javaClassFound, null)
                            }
                        }
                        null
                    }
                }
            }
            7 -> {
                // Kind 7 reacts to a screen event for the fragment in first: errors and messages
                // are shown on that fragment, a finish goes to the EventHost in second, and any
                // other event type does nothing.
                val event = p1 as ScreenEvent
                val fragment = first as BaseFragment

                when (event) {
                    is ErrorEvent -> {
                        fragment.showError(error = event.error)
                    }
                    is MessageEvent -> {
                        fragment.showMessage(fragment.getString(event.messageRes), event.style)
                    }
                    is FinishEvent -> {
                        (second as EventHost).onFinishEvent()
                    }
                }
                return Unit
            }
            3 -> {
                val name = p1 as Name
                val proDelegate = first as EnumEntries
                // Names missing from protosByName are not enum entries and yield null.
                val classProto = proDelegate.protosByName[name] ?: return null
                val context = second as DeserializedClassDescriptor

                // The entry shares member names from the EnumEntries holder, gets annotations
                // loaded through ComponentsLambda kind 4 over the descriptor and proto, and has no
                // source element.
                return EnumEntryClassDescriptor.create(
                    context.context.storageManager(),
                    context,
                    name,
                    proDelegate.memberNames as NotNullLazyValue<Set<Name>>,
                    DeserializedAnnotations(context.context.storageManager(), ComponentsLambda(4, context, classProto)),
                    SourceElement.NO_SOURCE
                )
            }
            2 -> {
                // Kind 2 is a cache lookup: an entry stored under the id is returned as is, and a
                // miss calls the function in second with the id; that result is not stored in
                // entries here.
                val id = (p1 as Number).toInt()
                val nativeAdView = (first as CachedLookup).entries[id]
                return nativeAdView ?: (second as Function1<Any?, Any?>).invoke(id) as CachedEntry
            }
            // Kinds 11 to 14 are click callbacks resolved by onViewClick.
            13 -> {
                onViewClick(p1 as View)
            }
            12 -> {
                onViewClick(p1 as View)
            }
            8 -> {
                // Kind 8 is given to a GlobalLayoutCallback on the root view by invoke(Boolean)
                // kind 10; it sets the message margins, starts the enter animation and schedules
                // the dismiss runnable.
                val it = p1 as ViewGroup
                val snackBar = first as SnackBar
                val messageView = snackBar.messageView

                val activity = second as Activity

                val layoutParams = messageView.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    val snackBarMessageMarginScreenBorder =
                        messageView.context.resources.getDimensionPixelSize(R.dimen.space_small)

                    val snackBarMessageScreenMarginTop =
                        messageView.context.resources.getDimensionPixelSize(R.dimen.snack_message_margin_status_bar)

                    val activityMetrics = Rect()
                    activity.window.decorView.getWindowVisibleDisplayFrame(activityMetrics)
                    // For example, a visible frame starting at y=63 places the message 63 px plus
                    // snack_message_margin_status_bar below the top; zero or less triggers the
                    // fallback below.
                    var messageViewMarginTop = activityMetrics.top
                    if (messageViewMarginTop <= 0) {
                        // Fall back to the system status bar height
                        val resources = activity.resources
                        // getIdentifier returns 0 when the platform dimension is absent, and then
                        // the app's own status_bar_height resource is used.
                        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                        messageViewMarginTop = resources.getDimensionPixelSize(
                            if (identifier <= 0) R.dimen.status_bar_height else identifier
                        )
                    }

                    // Left, right and bottom margins all use space_small; only the top adds the
                    // status bar offset.
                    layoutParams.setMargins(
                        snackBarMessageMarginScreenBorder,
                        snackBarMessageScreenMarginTop + messageViewMarginTop,
                        messageView.context.resources.getDimensionPixelSize(R.dimen.space_small),
                        messageView.context.resources.getDimensionPixelSize(R.dimen.space_small)
                    )
                }

                // Reassigning the params makes the view pick up the changed margins.
                messageView.layoutParams = layoutParams
                snackBar.messageView.startAnimation(snackBar.enterAnimation)

                // View.postDelayed takes milliseconds, so the snackbar dismisses itself after
                // duration ms unless the runnable is removed first.
                it.postDelayed(snackBar.dismissRunnable, snackBar.duration)
            }
            5 -> {
                // Kinds 4 and 5 are cancellation handlers; onCancelled receives the throwable but
                // does not read it.
                onCancelled(p1 as Throwable?)
            }
            4 -> {
                onCancelled(p1 as Throwable?)
            }
            10 -> {
                // Kinds 10 and 18 take a Boolean outcome, handled by invoke(Boolean).
                invoke(p1 as Boolean)
            }
            9 -> {
                // Kind 9 fills the lazy list: two fixed headers, then one row per template id that
                // appears in more than one selected category, then a preview for each template of
                // each category.
                val scope = p1 as LazyListScope
                scope.item(content = TemplateOptimizeSingletons.firstHeader)
                scope.item(content = TemplateOptimizeSingletons.secondHeader)
                first as TemplateOptimizeActivity
                val selectedCategories = second as SnapshotMutableState<List<HomeTemplateCategory>>
                val categories = selectedCategories.value
                // For example, categories A [t1, t2] and B [t2, t3] give
                // templatesInOtherCategories [t1, t2, t3] and similarTemplatesCategory {t2}, so
                // one shared-id row precedes four previews.
                val templatesInOtherCategories = mutableListOf<String>()
                // A set, so an id found in three or more categories is still listed once.
                val similarTemplatesCategory = mutableSetOf<String>()
                categories.forEach { category ->
                    category.items.orEmpty().forEach { template ->
                        if (template.id in templatesInOtherCategories) {
                            similarTemplatesCategory.add(template.id)
                        } else {
                            templatesInOtherCategories.add(template.id)
                        }
                    }
                }
                similarTemplatesCategory.toList().forEach { similarId ->
                    scope.item {
                        TemplateCategoryComposable(similarId)
                    }
                }
                // Categories with null items add no previews, matching orEmpty above.
                selectedCategories.value.forEach { category ->
                    category.items?.forEach { template ->
                        scope.item {
                            TemplatePreviewComposable(
                                template
                            )
                        }
                    }
                }
                return Unit
            }
            6 -> {
                // Kind 6 handles an IOException by detaching the editor in second while holding
                // the DiskCache monitor in first; the exception itself is not examined.
                p1 as IOException
                val lock = first as DiskCache
                val onClose = second as CacheEditor
                synchronized(lock) {
                    onClose.detach()
                }
            }
            15 -> {
                // Kind 15 builds a new concepts list from the removal result and template with
                // TemplateLayers.a, then opens a copy of the template carrying that list in the
                // HomeFragment.
                val removeData = p1 as RemovingImageData
                val template = first as Template
                val list = TemplateLayers.a(removeData, template)
                val fragment = second as HomeFragment
                val newItem = template.copy(concepts = list)
                fragment.openTemplate(newItem)
            }
            11 -> {
                onViewClick(p1 as View)
            }
            14 -> {
                onViewClick(p1 as View)
            }
            16 -> {
                // Kind 16 scrolls the pager to the given page; animateScrollToPage suspends, so it
                // runs in a coroutine on the scope in first and invoke returns before the scroll
                // ends.
                val index = (p1 as Number).toInt()
                val coroutineScope: CoroutineScope = first as CoroutineScope
                val pagerState = second as PagerState
                coroutineScope.launch {
                    pagerState.animateScrollToPage(index)
                }
            }
            17 -> {
                // Kind 17 and any unlisted kind go to onAction, which picks the fragment type by
                // kind.
                onAction(p1 as ScreenAction)
            }
            18 -> {
                invoke(p1 as Boolean)
            }
            else -> {
                onAction(p1 as ScreenAction)
            }
        }
        return Unit
    }

    /**
     * Passes the item held by the sub-menu view in second to the menu callback in first; the
     * clicked view is not used. Kind 11 reads an outline view, 12 a shadow view, 13 a transform
     * view, and any other kind, including 14, an adjust view's origin item.
     */
    fun onViewClick(view: View) {
        when (kind) {
            11 -> {
                val menuItem = first as Function1<EditorSubMenuItem, Unit>
                menuItem.invoke((second as EditorSubMenuOutlineView).inputItem)
            }
            12 -> {
                val menuItem = first as Function1<EditorSubMenuItem, Unit>
                menuItem.invoke((second as EditorSubMenuShadowView).inputItem)
            }
            13 -> {
                val menuItem = first as Function1<EditorSubMenuItem, Unit>
                menuItem.invoke((second as EditorSubMenuTransformView).item)
            }
            else -> {
                val menuItem = first as Function1<EditorSubMenuItem, Unit>
                val originMenuItem =
                    (second as EditorSubmenuAdjustView).originMenuItem

                menuItem.invoke(originMenuItem)
            }
        }
    }

    /**
     * Kind 4 removes the Runnable in second from the dispatcher's handler so a pending post does
     * not run; any other kind, such as 5, unlocks the Mutex in first with second as owner, and
     * unlock throws IllegalStateException if the mutex is not held by that owner.
     */
    fun onCancelled(p1: Throwable?) {

        when (kind) {
            4 -> (first as HandlerDispatcher).handler.removeCallbacks(second as Runnable)
            else -> {
                val db = (first as Mutex)
                db.unlock(second)
            }
        }
    }

    /**
     * Both branches use the event captured in second, not the action parameter. Kind 17 refines
     * the crop only for a CropBitmapModel, launching refineCrop in the view model's
     * viewModelScope; any other kind passes the event to the background-removal editor fragment.
     */
    fun onAction(action: ScreenAction) {
        when (kind) {
            17 -> {
                val fragment = first as CropImageFragment
                val event = second as ScreenAction
                if (event is CropBitmapModel) {
                    val viewModel = fragment.viewModel
                    val rect = event.rect
                    viewModel.viewModelScope.launch {
                        refineCrop(rect, viewModel)
                    }
                }
            }
            else -> {
                val fragment = first as RemoveBackgroundMainEditorFragment
                fragment.handleEffect(second as ScreenAction)
            }
        }
    }

    /**
     * Kind 10 runs the no-argument function in first on success and shows a warning snackbar in
     * the LayerEditorActivity on failure; any other kind returns the removal data in second to the
     * caller and finishes RemovingBackgroundActivity.
     */
    fun invoke(success: Boolean) {
        when (kind) {
            10 -> {
                if (success) {
                    (first as () -> Any?).invoke()
                } else {
                    val activity = second as LayerEditorActivity
                    val builder = SnackBarBuilder()
                    builder.type = SnackBarType.WARNING
                    builder.message =
                        activity.getString(R.string.toast_not_watch_ads)
                    builder.iconRes = R.drawable.ic_warning
                    builder.primaryAction = TrackingEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH", Bundle())
                    builder.tertiaryAction = TrackingEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS", Bundle())
                    builder.secondaryAction = TrackingEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE", Bundle())
                    // Icon, message and color are copied from the snackbar onto its view, and the
                    // close button is wired to ClickHandler kind 19 over the snackbar.
                    val snackBar = SnackBar(builder)
                    val messageView = SnackMessageView(activity)
                    snackBar.messageView = messageView
                    messageView.setIcon(snackBar.iconRes)
                    snackBar.messageView.setMessage(snackBar.message)
                    snackBar.messageView.setColor(snackBar.type)
                    snackBar.messageView.setOnClosePressedListener(ClickHandler(snackBar, 19))
                    // Without a window there is no root to attach to, so nothing is shown and no
                    // event is logged.
                    val group = if (activity.window == null) {
                        null
                    } else {
                        activity.window.decorView as ViewGroup
                    }
                    if (group != null) {
                        snackBar.rootView = group
                        snackBar.exitAnimation =
                            AnimationUtils.loadAnimation(activity, com.karumi.dexter.R.anim.abc_fade_out)
                        val openAnimation =
                            AnimationUtils.loadAnimation(activity, com.karumi.dexter.R.anim.abc_fade_in)
                        snackBar.enterAnimation = openAnimation
                        // The enter fade is cut to 100 ms, while the exit fade keeps its loaded
                        // duration.
                        openAnimation.duration = 100L
                        snackBar.rootView.addView(snackBar.messageView)
                        val rootView = snackBar.rootView
                        // Position and animate the message once the root has been measured
                        rootView.viewTreeObserver.addOnGlobalLayoutListener(
                            GlobalLayoutCallback(rootView, MultiLambda(8, snackBar, activity), 1)
                        )
                        // The primary tracking event is logged as soon as the snackbar is
                        // attached.
                        snackBar.primaryAction?.log()
                    }
                }
            }
            else -> {
                val activity = first as RemovingBackgroundActivity
                Bundle()
                val intent = Intent()
                intent.putExtra("data", second as RemovingImageData)
                // -1 is Activity.RESULT_OK; the result intent carries the RemovingImageData under
                // the "data" extra.
                activity.setResult(-1, intent)
                activity.finish()
            }
        }
    }
}

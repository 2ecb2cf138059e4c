/*
 * Implements one two-argument function type whose meaning is chosen by kind: each kind casts
 * captured to a different receiver and reads v1 and v2 as different argument types. Kinds 1, 2 and
 * 5 draw Compose content through renderContent; the rest align within a size, merge snapshot
 * change sets, fold modifier chains, build a text input adapter, build paged Epoxy models, check
 * flow emission context, merge paging hints, or handle screen callbacks for tabs, templates,
 * billing plans and brush undo stacks. The only state is captured and kind, so pairing a kind with
 * the wrong captured object fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class)

package app.ui.lambda

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.TaskRunnable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.textInputServiceFactory
import androidx.compose.ui.text.input.AndroidTextInputServicePlugin
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.os.bundleOf
import androidx.paging.HintHandler
import androidx.paging.LoadType
import androidx.paging.ViewportHint
import androidx.paging.shouldPrioritizeOver
import app.model.BillingPlan
import app.removebg.editor.BrushAction
import reflect.bridge.PlanText
import app.insertlayer.InsertLayerFragment
import app.support.Failures
import com.airbnb.epoxy.paging3.PagedListEpoxyController
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.facebook.FacebookSdk
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.Locale
import java.util.Stack
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper
import constants.EnumConstant as EnumValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabItem
import ixvelio.app.valvotec.screen.home.category.TemplateCategoryFragment
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class MultiLambda(
    @JvmField val captured: Any,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Draws content for kinds 1, 2 and 5, each first applying the same skip test: when the change
     * flags masked with 11 equal 2 and the composer allows skipping, the group is skipped and
     * nothing is emitted. For example changed 2 masks to 2, so it skips if possible, while changed
     * 3 masks to 3 and redraws.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (captured as Function3<Modifier, Composer, Int, Unit>).invoke(
                    Modifier,
                    composer,
                    54,
                )
            }
            2 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                Failures.fail(captured)
                throw NullPointerException()
            }
            else -> {
                // Kind 5 from invoke reaches this branch, as does any other value passed directly,
                // and captured must then be an AbstractComposeView.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (captured as AbstractComposeView).Content(composer, 8)
            }
        }
    }

    override fun invoke(v1: Any?, v2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Aligns a zero-size item inside a space of this size, so the result is the offset
                // of the alignment point: for example center alignment in a 100 by 40 space gives
                // (50, 20).
                val size = v1 as IntSize
                val layoutDirection = v2 as LayoutDirection
                (captured as Alignment).align(IntSize.Zero, size, layoutDirection)
            }
            1 -> {
                renderContent(v1 as Composer, (v2 as Number).toInt())
                Unit
            }
            2 -> {
                renderContent(v1 as Composer, (v2 as Number).toInt())
                Unit
            }
            3/*Function2<Set<Any>?, Snapshot?, Unit>*/ -> {
                val changed = v1 as Set<Any>
                val observer = captured as SnapshotStateObserver
                // Merge the applied set into the pending changes, retrying until the swap succeeds
                while (true) {
                    // pendingChanges holds null, one set, or a list of sets: null becomes the new
                    // set, set S1 becomes [S1, S2], and [S1, S2] becomes [S1, S2, S3]; any other
                    // shape is treated as a runtime error.
                    val old = observer.pendingChanges.get()
                    val new: Any = when (old) {
                        null -> changed
                        is Set<*> -> listOf(old, changed)
                        is List<*> -> old + listOf(changed)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    // The swap only succeeds if no other thread replaced old in between; otherwise
                    // the loop rereads and rebuilds from the newer value, so no notification is
                    // lost.
                    if (observer.pendingChanges.compareAndSet(old, new)) {
                        break
                    }
                }
                if (observer.drainChanges()) {
                    observer.sendNotifications()
                }
                Unit
            }
            4 -> {
                // Fold step over a modifier chain: each element is appended to the accumulator,
                // e.g. acc A and plain element B give A.then(B).
                val acc = v1 as Modifier
                var element: Modifier = v2 as Modifier.Element
                // A composed element is replaced by the modifier its factory builds with the
                // captured composer, and materialize expands any composed elements inside that
                // result, so only plain elements reach the chain.
                if (element is ComposedModifier) {
                    val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                    val composer = captured as Composer
                    element = composer.materialize(factory(Modifier, composer, 0))
                }
                acc.then(element)
            }
            6 -> {
                // Builds the platform text input service for the captured view and pairs it with
                // its wrapper in an adapter; each call creates new instances.
                val view = captured as AndroidComposeView
                val platformService = TextInputServiceAndroid(view)
                val textInputService = textInputServiceFactory(platformService)
                AndroidTextInputServicePlugin.Adapter(textInputService, platformService)
            }
            9 -> {
                // Kind is always 9 inside this branch, so the inner check never matches 8 and
                // every call builds the model through the PagingDataEpoxyController.
                val position = (v1 as Number).toInt()
                when (kind) {
                    8 -> (captured as PagedListEpoxyController<Any>).buildItemModel(position, v2)
                    else -> (captured as PagingDataEpoxyController<Any>).buildItemModel(position, v2)
                }
            }
            8 -> {
                // Here kind is 8, so the inner check always takes the PagedListEpoxyController
                // path; v2 is passed on unchanged.
                val position = (v1 as Number).toInt()
                when (kind) {
                    8 -> (captured as PagedListEpoxyController<Any>).buildItemModel(position, v2)
                    else -> (captured as PagingDataEpoxyController<Any>).buildItemModel(position, v2)
                }
            }
            12/*Function2<Int?, CoroutineContext.Element, Int?>*/ -> {
                // Fold step over the emitting coroutine context: countAbove is the running count
                // of elements that match the collector's context, and each matching element adds
                // one.
                val countAbove = (v1 as Number).toInt()
                val element = v2 as CoroutineContext.Element
                val key: CoroutineContext.Key<*> = element.key
                val collectElement = (captured as SafeCollector<*>).collectContext[key]
                // For Job the emitting job need not be the same object; it is accepted when
                // climbing its ScopeCoroutine parents reaches the collecting job, or null when the
                // collecting context has no job.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    // Climb past scope coroutines to the job that actually emits
                    var parent: Job? = element as Job
                    while (parent != null && parent !== collectJob && parent is ScopeCoroutine<*>) {
                        parent = parent.parent
                    }
                    // If the climb stops anywhere other than the collecting job, check throws
                    // IllegalStateException with this message.
                    check(parent === collectJob) {
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $parent, expected child of $collectJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // A Job element counts only when the collecting context has one too: with
                    // countAbove 2, no collecting job keeps 2 and a matching one gives 3.
                    if (collectJob == null) countAbove else countAbove + 1
                } else {
                    // Other elements must be the identical instance; a mismatch returns
                    // Int.MIN_VALUE, so the total cannot equal the number of elements.
                    if (element !== collectElement) Int.MIN_VALUE else countAbove + 1
                }
            }
            13/*Function2<TabItem?, Int?, Unit>*/ -> {
                val tabItem = v1 as TabItem?
                val position = (v2 as Number).toInt()
                val fragment = captured as InsertLayerFragment
                fragment.binding.viewpager.setCurrentItem(position, true)
                // position must be a valid index into fragment.tabs; an out-of-range value throws
                // here, after the pager has already been asked to move.
                val tabName = fragment.getString(fragment.tabs[position].title)
                bundleOf("tab" to tabName)
                Unit
            }
            10 -> {
                val msg = v1 as String?
                val elapsed = v2 as Int?
                val task = TaskRunnable(16, elapsed, captured as List<*>)
                // The task is handed to the executor returned by FacebookSdk.c(); any exception
                // while obtaining it or submitting is caught and dropped, so the callback still
                // returns Unit.
                try {
                    FacebookSdk.c().execute(task)
                } catch (e: Exception) {
                }
                Unit
            }
            7 -> {
                val prependHint = v1 as HintHandler.HintFlow
                val appendHint = v2 as HintHandler.HintFlow
                // The captured viewport hint replaces the stored prepend and append hints
                // independently, each only when shouldPrioritizeOver says it wins for that load
                // direction, so it may replace both, one or neither.
                val viewportHint = captured as ViewportHint
                if (viewportHint.shouldPrioritizeOver(prependHint.value, LoadType.PREPEND)) {
                    prependHint.value = viewportHint
                }
                if (viewportHint.shouldPrioritizeOver(appendHint.value, LoadType.APPEND)) {
                    appendHint.value = viewportHint
                }
                Unit
            }
            // The template click is logged before its detail screen opens; pos is not used.
            14/*Function2<Template?, Int?, Unit>*/ -> {
                val template = v1 as Template
                val pos = (v2 as Number).toInt()
                val fragment = captured as TemplateCategoryFragment
                val id = template.id
                fragment.glideRequests.templateClick(id).log()
                fragment.openTemplateDetail(template)
                Unit
            }
            5 -> {
                renderContent(v1 as Composer, (v2 as Number).toInt())
                Unit
            }
            11 -> {
                // Tells whether the enum entry's name appears among the annotation target names
                // mapped for the applicability type's Java target; a target with no mapping gives
                // an empty set and so false.
                val enumValue = v1 as EnumValue
                val applicabilityType = v2 as AnnotationQualifierApplicabilityType
                (JavaAnnotationTargetMapper.targetNameLists[applicabilityType.javaTarget] ?: emptySet())
                    .map { it.name }
                    .contains(enumValue.enumEntryName.asString())
            }
            15/*Function2<BillingPlan?, Boolean, Unit>*/ -> {
                // Plan selection callback: a checked plan is logged to analytics with its offer
                // id, then the screen's texts are rebuilt for the plan whether or not it was
                // checked.
                val plan = v1 as BillingPlan
                val checked = v2 as Boolean
                if (checked) {
                    val productId = plan.offerId
                    val bundle = Bundle()
                    bundle.putAll(bundleOf("product_id" to productId))
                    Firebase.analytics.logEvent("PREMIUM_PLAN_SELECT_PRODUCT", bundle)
                }
                (captured as PremiumPlanActivity).binding.tvViewDetail.visibility =
                    if (plan.hasFreeTrial) View.VISIBLE else View.GONE
                (captured as PremiumPlanActivity).binding.tvAutoRenew.visibility =
                    if (!plan.isSubscription) View.VISIBLE else View.GONE

                // The detail link shows only for free-trial plans and the auto-renew note only
                // where isSubscription is false; the prompt text is then picked from three cases:
                // free trial, discount without isSubscription, or neither.
                if (plan.hasFreeTrial) {
                    // has free trial
                    val trialDuration: String = PlanText.formatPeriod(
                        (captured as PremiumPlanActivity).getResources(),
                        plan.freeTrialPeriod,
                    )
                    val price = plan.priceLabel
                    var period = plan.getTitle2()
                    // Lowercases only the first character so the period reads mid-sentence, e.g.
                    // "Per month" becomes "per month"; an empty title is left as is, avoiding an
                    // index error.
                    if (period.isNotEmpty()) {
                        period = period[0].toString().lowercase(Locale.getDefault()) + period.substring(1)
                    }

                    val txtSubscribe = (captured as PremiumPlanActivity).getString(
                        R.string.premium_plan_prompt_free_trial,
                        trialDuration,
                        "$price $period",
                    )
                    (captured as PremiumPlanActivity).binding.tvPurchaseGuideline.setText(
                        txtSubscribe,
                    )
                    (captured as PremiumPlanActivity).binding.btnSubscribe.setText(
                        (captured as PremiumPlanActivity).getString(R.string.premium_plan_subscribe_button_with_trial),
                    )
                } else {
                    (captured as PremiumPlanActivity).binding.btnSubscribe.setText(
                        if (plan.isSubscription) R.string.premium_plan_purchase_button else R.string.premium_plan_subscribe_button,
                    )
                    // Discounted plans whose isSubscription is false describe the intro price:
                    // more than one intro cycle uses the cycle-count wording, otherwise a single
                    // intro period.
                    if (plan.hasDiscount && !plan.isSubscription) {
                        val price = plan.priceLabel
                        val unit = PlanText.formatPeriod(
                            (captured as PremiumPlanActivity).getResources(),
                            plan.subscriptionPeriod,
                        )
                        val duration =
                            if (plan.introPriceCycles > 1) PlanText.formatCycles(
                                (captured as PremiumPlanActivity).getResources(),
                                plan.introPeriod,
                                plan.introPriceCycles,
                            ) else PlanText.formatPeriod(
                                (captured as PremiumPlanActivity).getResources(),
                                plan.introPeriod,
                            )
                        (captured as PremiumPlanActivity).binding.tvPurchaseGuideline.setText(
                            if (plan.introPriceCycles > 1) {
                                (captured as PremiumPlanActivity).getString(
                                    R.string.premium_plan_prompt_pay_as_you_go,
                                    plan.price,
                                    duration,
                                    "$price/$unit",
                                    PlanText.formatPeriod(
                                        (captured as PremiumPlanActivity).getResources(),
                                        plan.introPeriod,
                                    ),
                                )
                            } else {
                                (captured as PremiumPlanActivity).getString(
                                    R.string.premium_plan_prompt_pay_upfront,
                                    plan.price,
                                    duration,
                                    "$price/$unit",
                                )
                            },
                        )
                    } else {
                        (captured as PremiumPlanActivity).binding.tvPurchaseGuideline.setText(
                            if (plan.isSubscription) (
                                    (captured as PremiumPlanActivity).getString(
                                        R.string.premium_plan_prompt_lifetime,
                                        plan.price,
                                    )
                                    ) else (
                                    (captured as PremiumPlanActivity).getString(R.string.premium_plan_prompt_cancel_anytime)),
                        )
                    }
                }
                Unit
            }
            else/*Function2<Stack<Any?>?, Stack<Any?>?, Unit>*/ -> {
                // Every kind not matched above, including 16 and up or negative values, lands
                // here: the fragment's updateButtonStates runs first, and then the given undo and
                // redo stacks are stored on its view model.
                val undoStack = v1 as Stack<BrushAction>
                val redoStack = v2 as Stack<BrushAction>
                (captured as RemoveBackgroundMainEditorFragment).updateButtonStates()
                (captured as RemoveBackgroundMainEditorFragment).editorViewModel.undoBrushActionStack = undoStack
                (captured as RemoveBackgroundMainEditorFragment).editorViewModel.redoBrushActionStack = redoStack
                Unit
            }
        }
    }
}

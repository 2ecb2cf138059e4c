/*
 * ViewAnimationAction packs several unrelated behaviours into one class and picks one by the kind
 * code. Kind 0 and 1 handle animation frames, 2 registers a saveable value, 3 navigates, 4 passes
 * a descriptor to wj.c_2.f, 5 prepares the preview's edit mode, and 6 or any other code loads a
 * thumbnail. The four generic fields are cast to a different type in each branch. If a caller
 * pairs a kind with the wrong values, it fails with a ClassCastException when the action runs. The
 * secondary constructors only reorder their arguments into those fields and set the kind.
 */
package app.editor.ui

import editor.layer.actions.ViewToggleAction
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import g0.i2_2
import g0.j2_2
import g0.m2_2
import g0.p2_2
import g0.x1_2
import app.editor.ui.c0_2
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.x_2
import kotlin.jvm.internal.z_2
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.valvotec.screen.home.view.HomeTemplateItemView
import ixvelio.app.valvotec.screen.home.view.RecentTemplateItemView
import ixvelio.app.valvotec.screen.home.view.SwitchingCallbackAdapter
import app.editor.ui.d_2
import app.editor.ui.h_2
import app.editor.ui.j_2

/**
 * Only kind decides how target, callbackA, callbackB and extra are read. The branch that runs for
 * a kind is the only contract for what each field must hold.
 */
class ViewAnimationAction(
    val target: Any?,
    val callbackA: Any?,
    val callbackB: Any?,
    val extra: Any?,
    val kind: Int
) : m_2, (Any?) -> Any? {

    /**
     * Arguments are swapped on purpose: onRequestSuccess lands in callbackA and onRequestStart in
     * callbackB, which is the order loadThumbnail casts them back in. Pass kind 6 for a
     * HomeTemplateItemView target; any other kind treats target as a RecentTemplateItemView.
     */
    constructor(
        layout: ConstraintLayout,
        onRequestStart: (Any?) -> Any?,
        onRequestSuccess: (Any?, Any?) -> Any?,
        onRequestError: (Any?, Any?) -> Any?,
        kind: Int
    ) : this(layout, onRequestSuccess, onRequestStart, onRequestError, kind)

    /**
     * Always builds kind 3: navigator in target, destination in callbackA, args in callbackB, and
     * the navigated flag in extra.
     */
    constructor(navigated: x_2, navigator: z3.v_2, destination: z3.d0_2, args: Bundle?) :
        this(navigator, destination, args, navigated, 3)

    @Suppress("UNCHECKED_CAST")
    fun loadThumbnail(uri: Uri?) {
        // Both branches build the same request from the thumbnail's context. They differ only in
        // the view type cast from target and the last SwitchingCallbackAdapter argument, 0 here
        // versus 2 below.
        when (kind) {
            6 -> {
                val thumbnail: ImageView = (target as HomeTemplateItemView).binding.viewThumbnail
                val onRequestStart = callbackB as (Any?) -> Any?
                val onRequestSuccess = callbackA as (Any?, Any?) -> Any?
                val onRequestError = extra as (Any?, Any?) -> Any?
                val imageLoader = ic.e_2.l(thumbnail.context)
                val request = v5.g_2(thumbnail.context)
                request.c = uri
                request.d(thumbnail)
                request.e = SwitchingCallbackAdapter(onRequestStart, onRequestSuccess, onRequestError, 0)
                imageLoader.b(request.a())
            }
            else -> {
                val thumbnail: ImageView = (target as RecentTemplateItemView).binding.viewThumbnail
                val onRequestStart = callbackB as (Any?) -> Any?
                val onRequestSuccess = callbackA as (Any?, Any?) -> Any?
                val onRequestError = extra as (Any?, Any?) -> Any?
                val imageLoader = ic.e_2.l(thumbnail.context)
                val request = v5.g_2(thumbnail.context)
                request.c = uri
                request.d(thumbnail)
                request.e = SwitchingCallbackAdapter(onRequestStart, onRequestSuccess, onRequestError, 2)
                imageLoader.b(request.a())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onAnimationFrame(scope: h_2) {
        when (kind) {
            0 -> {
                val animatable = target as d_2
                tb.g_2.O(scope, animatable.c)
                // If d_2.a gives back a value other than scope.b(), that value is written into
                // both animatable.c and the end state held in callbackA. The callback still sees
                // the animatable, scope.a() is called, and the x_2 flag is set, so animateValueJob
                // returns end reason 1.
                val clamped = d_2.a(animatable, scope.b())
                if (clamped != scope.b()) {
                    animatable.c.b.e(clamped)
                    (callbackA as j_2).b.e(clamped)
                    (callbackB as ((Any?) -> Any?)?)?.invoke(animatable)
                    scope.a()
                    (extra as x_2).a = true
                } else {
                    (callbackB as ((Any?) -> Any?)?)?.invoke(animatable)
                }
            }
            else -> {
                val currentValue = (scope.b() as Number).toFloat()
                val lastValue = target as z_2
                // Example: lastValue.a 10 and scope.b() 14.5 give a step of 4.5. If the scroll
                // consumes 4.2, the gap of 0.3 lets the frames go on; if it consumes 3, the gap of
                // 1.5 calls scope.a().
                val frameStep = currentValue - lastValue.a
                val consumed = (callbackA as v.a1_2).a(frameStep)
                // lastValue takes the full frame value even when part of the step went unconsumed,
                // so the next step is measured from the frame, not from where the scroll actually
                // got to.
                lastValue.a = (scope.b() as Number).toFloat()
                (callbackB as z_2).a = (scope.c() as Number).toFloat()
                // stop when the scroll could not take most of the step
                if (Math.abs(frameStep - consumed) > 0.5f) {
                    scope.a()
                }
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        // Kinds 0 and 1 both go to onAnimationFrame, which itself takes the clamp path only for 0
        // and the scroll-step path otherwise.
        when (kind) {
            0 -> {
                onAnimationFrame(arg as h_2)
                return Unit
            }
            1 -> {
                onAnimationFrame(arg as h_2)
                return Unit
            }
            2 -> {
                val saverHolder = callbackB as m2_2
                val valueHolder = extra as m2_2
                val registry = target as o0.k_2
                val valueProvider = o0.d_2(saverHolder, valueHolder, registry)
                // The provider is run once here to check its current value. A null value skips the
                // check and is registered as is.
                val value = valueProvider.invoke()
                if (value != null && !registry.b(value)) {
                    // The message depends on the rejected value. For a p0.r_2, it depends on
                    // whether the state's policy is one of the three listed objects; any other
                    // value gets the generic text.
                    val error: String = if (value is p0.r_2) {
                        val state = value as i2_2
                        val policy: j2_2 = state.a
                        if (policy !== g0.d1_2.a && policy !== p2_2.a && policy !== x1_2.a) {
                            "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                        } else {
                            "MutableState containing " + state.value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()."
                        }
                    } else {
                        "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
                    }
                    throw IllegalArgumentException(error)
                }
                // The provider is registered under the String key held in callbackA, and the
                // resulting entry is wrapped in o0.b_2 as the return value.
                val entry = registry.f(callbackA as String, valueProvider)
                return o0.b_2(entry)
            }
            3 -> {
                val backStackEntry = arg as z3.l_2
                (extra as x_2).a = true
                (target as z3.v_2).a(callbackA as z3.d0_2, callbackB as Bundle?, backStackEntry, ph.s_2.a)
                return Unit
            }
            4 -> {
                // A null descriptor is skipped. This branch returns null where the others return
                // Unit.
                val descriptor = target as ri.g_2?
                if (descriptor != null) {
                    wj.c_2.f(descriptor)
                }
                return null
            }
            5 -> {
                val view = arg as View
                (target as c0_2).a = view
                val transformInfo = callbackA as c0_2
                val previewView = callbackB as EditorPreviewView
                transformInfo.a = previewView.getLayerTransformInfo(view.id)

                // Both visibilities are read before hideMenuAndBounder() runs, so ViewToggleAction
                // gets the state from before that call.
                val showStrokeViewBeforeEditMode = previewView.binding.viewBounder.visibility == View.VISIBLE

                val showObjectMenuViewBeforeEditMode = previewView.binding.menuContainer.visibility == View.VISIBLE

                previewView.hideMenuAndBounder()

                val toggleAction = extra as c0_2
                // The ViewToggleAction is given the same c0_2 it is then stored in.
                toggleAction.a = ViewToggleAction(showStrokeViewBeforeEditMode, previewView, view, showObjectMenuViewBeforeEditMode, toggleAction)
                return Unit
            }
            6 -> {
                loadThumbnail(arg as Uri?)
                return Unit
            }
            else -> {
                // Any kind outside 0–6 reaches this branch and is read as a
                // RecentTemplateItemView.
                loadThumbnail(arg as Uri?)
                return Unit
            }
        }
    }
}

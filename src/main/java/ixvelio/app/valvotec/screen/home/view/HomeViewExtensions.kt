/*
 * Shared helpers for the home screen's Epoxy controllers and card views. A controller property
 * asks for a model rebuild on every write, including writes of an equal value. Card sizes come
 * from a span string and the full display width. Previews are rendered in a coroutine tied to the
 * view's lifecycle owner.
 */
package ixvelio.app.valvotec.screen.home.view

import android.content.res.Resources
import android.view.View

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import coil.imageLoader

import com.airbnb.epoxy.EpoxyController

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Template
import render.ThumbnailRenderer

/**
 * The marker item that a carousel of a non-basic section ends with; the controller shows it as the
 * "see all" tile.
 */
val ITEM_MORE_TEMPLATE = Template(id = "item_more_template", aspectRatio = AspectRatio(1, 1))

/** A controller property whose every change asks the controller to rebuild its models. */
fun <T> EpoxyController.property(initialValue: T): ReadWriteProperty<Any?, T> =
    Delegates.observable(initialValue) { _, _, _ -> requestModelBuild() }

/**
 * The size of one card when this span ("3.5" shows three and a half cards across the screen)
 * holds cards of [ratio] (width / height): e.g. "3.5" on a 1080px screen with ratio 0.5625 gives
 * 308x547. Null when the span is not a positive number.
 */
fun String?.getSingleSizeFromSpan(ratio: Float): Pair<Int, Int>? {
    // A null, non-numeric, zero or negative span returns null before any division, so the width
    // step never divides by zero.
    val span = this?.toFloatOrNull()?.takeIf { it > 0f } ?: return null
    // Uses the whole display width from system resources, not the parent's width. toInt truncates,
    // so "3.5" on 1080px gives 308 rather than 308.57.
    val width = (Resources.getSystem().displayMetrics.widthPixels / span).toInt()
    return Pair(width, (width / ratio).toInt())
}

/**
 * Renders [template]'s preview [width] pixels wide and hands the bitmap to [onLoaded] on the main
 * thread, for a template with no thumbnail. The work stops with the view's lifecycle owner.
 */
fun View.loadMediaImage(template: Template, width: Int, onLoaded: (Any) -> Unit) {
    // If the view tree has no lifecycle owner, for example before the view is attached, the work
    // runs in a fresh main scope that is not tied to the view.
    val scope = ViewTreeLifecycleOwner.get(this)?.lifecycleScope ?: MainScope()
    scope.launch {
        // onLoaded runs after the suspending render returns. Its argument is typed Any, so callers
        // cast it.
        onLoaded(ThumbnailRenderer(context.imageLoader).renderTemplate(context, template, width))
    }
}

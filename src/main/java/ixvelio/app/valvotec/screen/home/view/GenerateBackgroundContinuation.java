/*
 * Holds the suspended state of ThumbnailRenderer.drawBackground as a Kotlin continuation. Its
 * public fields can carry context, template, canvas, background, name and loop counters between
 * suspensions. invokeSuspend stores the resumed value and re-enters drawBackground with this
 * object as the only non-null argument.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.graphics.Canvas;

import kotlin.coroutines.Continuation;
import render.ThumbnailRenderer;
import ixvelio.app.valvotec.data.template.Background;
import ixvelio.app.valvotec.data.template.Template;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenerateBackgroundContinuation extends ContinuationImpl {
    public final ThumbnailRenderer renderer;
    public Context context;
    public Template template;
    public Canvas canvas;
    public Background background;
    public String name;
    public int index;
    public int count;
    public Object result;
    public int label;

    public GenerateBackgroundContinuation(ThumbnailRenderer renderer, Continuation continuation) {
        super(continuation);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null on this path, so the earlier state is available
        // only through this object's fields.
        return renderer.drawBackground(null, null, null, this);
    }

}

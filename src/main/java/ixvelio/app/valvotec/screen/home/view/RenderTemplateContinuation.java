/*
 * Kotlin continuation for ThumbnailRenderer.renderTemplate. Its public fields can keep context,
 * template, bitmap, canvas and an iterator between suspensions, and invokeSuspend re-enters
 * renderTemplate with this object.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import render.ThumbnailRenderer;
import ixvelio.app.valvotec.data.template.Template;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderTemplateContinuation extends ContinuationImpl {
    public final ThumbnailRenderer renderer;
    public Context context;
    public Template template;
    public Bitmap bitmap;
    public Canvas canvas;
    public Iterator iterator;
    public Object result;
    public int label;

    public RenderTemplateContinuation(ThumbnailRenderer renderer, Continuation continuation) {
        super(continuation);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept on the object because renderTemplate receives null, null and 0 for its other
        // parameters when it is resumed.
        this.result = result;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return renderer.renderTemplate(null, null, 0, this);
    }

}

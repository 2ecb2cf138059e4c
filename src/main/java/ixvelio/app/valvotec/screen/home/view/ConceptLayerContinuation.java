/*
 * Holds the suspended state of ThumbnailRenderer.drawConcept as a Kotlin coroutine continuation.
 * Its public, mutable fields (context, transform info, URI, concept, canvas, index, count, result,
 * label) are there for drawConcept to read and write. invokeSuspend re-enters drawConcept with
 * this object when the awaited value arrives.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import render.ThumbnailRenderer;
import ixvelio.app.valvotec.data.template.Concept;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConceptLayerContinuation extends ContinuationImpl {
    public Context context;
    public final ThumbnailRenderer renderer;
    public LayerTransformInfo transformInfo;
    public Uri uri;
    public Concept concept;
    public Canvas canvas;
    public int index;
    public int count;
    public Object result;
    public int label;

    public ConceptLayerContinuation(ThumbnailRenderer thumbnailRenderer, Continuation continuation) {
        super(continuation);
        this.renderer = thumbnailRenderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored here because drawConcept gets no other argument that carries
        // it; its four leading parameters are passed as null.
        this.result = result;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return renderer.drawConcept(null, null, null, null, this);
    }

}

/*
 * Applies the current filter chain to bitmaps with OpenGL ES. Construction checks for OpenGL ES
 * 2.0 support and creates one filter node plus a long-lived renderer for it. filterBitmap builds a
 * second renderer over the same filter and runs it in a throwaway offscreen EGL context sized to
 * the image. It reads the result into a new bitmap, destroys the EGL objects, and then posts work
 * back to the long-lived renderer.
 */
package gl.filter;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.j_2;
import androidx.lifecycle.d1_2;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import tasks.RendererTask;

import filters.FilterNode;

import ixvelio.app.valvotec.ValvoTecApplication;

public final class ValvoTecController {

    public final Context context;

    public FilterNode filter;
    public final FilterRenderer renderer;

    public ValvoTecController(ValvoTecApplication context) {
        // Throws unless the device reports at least the GLES version the message names, so no
        // renderer is built on unsupported devices.
        if (!(((ActivityManager)context.getSystemService("activity")).getDeviceConfigurationInfo().reqGlEsVersion >= 0x00020000)) {
            throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        }

        this.context = context;

        this.filter = new FilterNode();
        this.renderer = new FilterRenderer(this.filter);
    }

    public Bitmap filterBitmap(Bitmap image) {
        // The offscreen pass uses its own renderer and shares only the filter and the flip flags
        // with the long-lived one.
        final FilterRenderer processor = new FilterRenderer(this.filter);
        processor.flipHorizontal = renderer.flipHorizontal;
        processor.flipVertical = renderer.flipVertical;
        processor.mode = 1;

        processor.init();
        processor.stage = 2;

        // Creating this context also makes it current on this thread, and the surface and draw
        // calls below rely on that.
        final EglOffscreenContext eglContext = new EglOffscreenContext(image.getWidth(), image.getHeight());
        eglContext.renderer = processor;

        // The renderer is only set up on the thread that owns the EGL context.
        if (Thread.currentThread().getName().equals(eglContext.threadName)) {
            eglContext.renderer.onSurfaceCreated(eglContext.gl, eglContext.config);
            eglContext.renderer.onSurfaceChanged(eglContext.gl, image.getWidth(), image.getHeight());
        }

        processor.post(new d1_2(3, processor, image, false));

        // Stays null, and is returned as null, when the thread-name check below fails.
        Bitmap outputBitmap = null;

        if (eglContext.renderer != null &&
                Thread.currentThread().getName().equals(eglContext.threadName)) {

            eglContext.renderer.onDrawFrame(eglContext.gl);
            eglContext.renderer.onDrawFrame(eglContext.gl);
            outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            GPUImageNativeLibrary.adjustBitmap(outputBitmap);
            eglContext.bitmap = outputBitmap;

            outputBitmap = eglContext.bitmap;
        }

        this.filter.release();

        processor.post(new RendererTask(processor, 13));

        eglContext.renderer.onDrawFrame(eglContext.gl);
        eglContext.renderer.onDrawFrame(eglContext.gl);

        final EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
        final EGLContext noContext = EGL10.EGL_NO_CONTEXT;
        final EGL10 egl = eglContext.egl;
        final EGLDisplay display = eglContext.display;
        // The context is unbound before its surface and context are destroyed, and the display is
        // terminated last. None of these EGL objects may be used after this point.
        egl.eglMakeCurrent(display, noSurface, noSurface, noContext);
        egl.eglDestroySurface(display, eglContext.surface);
        egl.eglDestroyContext(display, eglContext.context);
        egl.eglTerminate(display);

        renderer.post(new j_2(29, renderer, this.filter));

        return outputBitmap;
    }
}

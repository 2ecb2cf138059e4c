/*
 * Sets up an offscreen EGL rendering target of a given pixel size and makes it current on the
 * constructing thread. The constructor initializes the default display, picks a config, creates a
 * context and a pbuffer surface, and binds them. It records the thread name so callers can check
 * whether they run on the owning thread. The caller fills in the renderer and bitmap fields and is
 * responsible for destroying the surface and context and terminating the display.
 */
package gl.filter;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public final class EglOffscreenContext {

    public final EGL10 egl;
    public final EGLDisplay display;
    public final EGLContext context;
    public final EGLSurface surface;
    public EGLConfig[] configs;
    public final EGLConfig config;

    public final GL10 gl;
    public GLSurfaceView.Renderer renderer;
    public final String threadName;

    public Bitmap bitmap;

    public EglOffscreenContext(int width, int height) {
        final int [] versions = new int[2];
        final int[] attribs = {
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        };

        this.egl = (EGL10) EGLContext.getEGL();
        this.display = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        this.egl.eglInitialize(this.display, versions);

        int[] attrs = {EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE};
        int[] numConfigs = new int[1];

        // This first call passes no array and only learns how many configs match, so the second
        // call can fill an array of exactly that size.
        this.egl.eglChooseConfig(this.display, attrs, null, 0, numConfigs);

        this.configs = new EGLConfig[numConfigs[0]];
        this.egl.eglChooseConfig(this.display, attrs, this.configs, this.configs.length, numConfigs);
        // If no config matches, the array is empty and taking its first element throws.
        this.config = this.configs[0];

        final int[] contextAttribs = {12440, 2, EGL10.EGL_NONE};
        this.context = this.egl.eglCreateContext(this.display, this.config, EGL10.EGL_NO_CONTEXT, contextAttribs);
        this.surface = this.egl.eglCreatePbufferSurface(this.display, this.config, attribs);

        this.egl.eglMakeCurrent(this.display, this.surface, this.surface, this.context);

        this.gl = (GL10) this.context.getGL();

        this.threadName = Thread.currentThread().getName();
    }
}

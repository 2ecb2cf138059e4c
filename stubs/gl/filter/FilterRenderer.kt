// Stand-in for GPUImage's renderer (GPUImageRenderer, not served here): keeps the filter, the image
// and the flip flags, and runs the tasks posted to it on the next frame. It draws nothing (OpenGL
// ES does not run under Robolectric).
package gl.filter

import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import filters.FilterNode
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class FilterRenderer(@JvmField var filter: FilterNode) : GLSurfaceView.Renderer {
    @JvmField var flipHorizontal = false
    @JvmField var flipVertical = false
    @JvmField var mode = 0
    @JvmField var stage = 0
    @JvmField var image: Bitmap? = null
    private val tasks = ArrayDeque<Runnable>()

    fun init() {
        tasks.clear()
    }

    fun post(task: Runnable) {
        synchronized(tasks) { tasks.addLast(task) }
    }

    /**
     * Stores the bitmap at once and ignores recycle, whereas GPUImage's renderer skips a null
     * bitmap and queues the texture upload for the next frame.
     */
    fun setImageBitmap(bitmap: Bitmap?, recycle: Boolean) {
        image = bitmap
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {}

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {}

    override fun onDrawFrame(gl: GL10?) {
        while (true) {
            val task = synchronized(tasks) { tasks.removeFirstOrNull() } ?: break
            task.run()
        }
    }
}

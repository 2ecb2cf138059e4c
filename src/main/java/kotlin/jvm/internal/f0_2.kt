/*
 * Gathers unrelated static helpers in the companion of an abstract base whose instances expose
 * only an empty b and the abstract d and v. a fits a removed-background image into one template's
 * concepts, and y applies it across template categories. q builds an image cache directory under
 * the app files folder and creates it on demand; e, f and n go through q to delete from it or name
 * temp files in it. The other helpers cover color math, theme attributes, a component
 * dependency-cycle check, WebView provider reflection and small utilities.
 */
package kotlin.jvm.internal

import attrs.AttributeResolver
import callbacks.CompletionCallback
import colors.ColorMath
import androidx.core.content.ContextCompat as ContextColors
import components.Component
import components.ComponentNode
import components.DependencyCycleException
import components.DependencyKey
import kotlinx.coroutines.Deferred as DeferredValue
import ixvelio.app.valvotec.screen.backgroundgeneration.orFalse
import ixvelio.app.valvotec.screen.backgroundgeneration.asConcept
import futures.Completer
import futures.SafeFuture
import appcontext.AppContext as ContextProvider
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import support.DefaultFactory
import templates.TemplateChecks
import webkit.WebViewLoaders
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Size
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections

abstract class f0_2 {

  companion object {

    @JvmField
    val a = DefaultFactory()

    /**
     * Builds a template's concepts for the removed-background image: an empty template gets that
     * image as its only concept. Otherwise each replaceable concept, where both images exist,
     * takes the new id, label, wasReplaced and a rescaled copy of the new image, and other
     * concepts are kept.
     */
    @JvmStatic
    fun a(removingData: RemovingImageData, template: Template): List<Concept> {
      val concept = removingData.asConcept(template.aspectRatio)
      val concepts = template.concepts
      return if (concepts.isEmpty()) {
        listOf(concept)
      } else {
        concepts.map { templateConcept ->
          if (templateConcept.isReplaceable.orFalse() && concept.image != null && templateConcept.image != null) {
            val dstImage = concept.image!!
            val maxScale = Math.max(
              templateConcept.image!!.width / template.aspectRatio.width,
              templateConcept.image!!.height / template.aspectRatio.height,
            )
            val imageAspectRatio = dstImage.width / dstImage.height
            val width = template.aspectRatio.width
            val height = template.aspectRatio.height
            val targetWidth = width.toFloat()
            val targetHeight = height.toFloat()
            // Fits the new image inside the template box by aspect ratio: if the box is wider than
            // the image, height fills and width follows; otherwise width fills.
            val size = if (targetWidth / targetHeight > imageAspectRatio) {
              Size((targetHeight * imageAspectRatio).toInt(), height)
            } else {
              Size(width, (targetWidth / imageAspectRatio).toInt())
            }
            // For a 1000x1000 box and a 2:1 image the fit is 1000x500; a template image of 500x800
            // gives maxScale max(0.5, 0.8) = 0.8, so the copy becomes 800x400.
            val scaledWidth = (size.width * maxScale).toInt()
            val scaledHeight = (size.height * maxScale).toInt()
            templateConcept.copy(
              id = concept.id,
              image = dstImage.copy(
                width = scaledWidth.toFloat(),
                height = scaledHeight.toFloat(),
              ),
              label = concept.label,
              wasReplaced = concept.wasReplaced,
              isFitWidth = true,
            )
          } else {
            templateConcept
          }
        }
      }
    }

    /** Adapts the deferred value into a listenable future. */
    @JvmStatic
    fun c(deferred: DeferredValue<*>): SafeFuture {
      // completer.future is set before the callback is registered, so the completer already refers
      // to its future when handed over.
      val completer = Completer()
      val future = SafeFuture(completer)
      completer.future = future
      completer.tag = androidx.fragment.app.d_2::class.java
      try {
        deferred.invokeOnCompletion(CompletionCallback(27, completer, deferred))
        completer.tag = "Deferred.asListenableFuture"
      } catch (e: Exception) {
        future.delegate.setException(e)
      }
      return future
    }

    @JvmStatic
    fun e() {
      // Deletes every entry inside the cache directory but keeps the directory; a null from
      // listFiles deletes nothing.
      val files = File(q()).listFiles()
      files?.forEach { file ->
        file.deleteRecursively()
      }
    }

    @JvmStatic
    fun f() {
      val files = File(q()).listFiles()
      files?.filter { file ->
        file.name.contains("_from_local")
      }?.forEach { file ->
        file.deleteRecursively()
      }
    }

    @JvmStatic
    fun g(pt: Int, pb: Int): Int {
      // Scales the color's alpha by pb/255 with integer math: alpha 200 and pb 128 give 25600 /
      // 255 = 100.
      return ColorMath.setAlpha(pt, Color.alpha(pt) * pb / 255)
    }

    @JvmStatic
    fun h(code: Int, message: String): AdError {
      return AdError(code, message, "com.google.ads.mediation.pangle")
    }

    @JvmStatic
    fun i(code: Int, message: String): AdError {
      return AdError(code, message, "com.pangle.ads")
    }

    /** Detects dependency cycles among the components by repeatedly removing nodes without dependents. */
    @JvmStatic
    fun j(list: ArrayList<Component>) {
      // Groups component nodes by provided interface plus a set flag, so set contributions and
      // single bindings for the same interface stay apart.
      val nodesByKey = HashMap<DependencyKey, MutableSet<ComponentNode>>(list.size)
      for (component in list) {
        val node = ComponentNode(component)
        for (providedInterface in component.providedInterfaces) {
          val isSet = component.type != 0
          val key = DependencyKey(providedInterface, isSet)
          if (!nodesByKey.containsKey(key)) {
            nodesByKey[key] = HashSet()
          }
          val nodes = nodesByKey[key]!!
          // A non-set key may have only one provider; set keys accept any number.
          if (nodes.isNotEmpty() && !isSet) {
            throw IllegalArgumentException(
              String.format("Multiple components provide %s.", providedInterface))
          }
          nodes.add(node)
        }
      }

      for (nodes in nodesByKey.values) {
        for (node in nodes) {
          for (dependency in node.component.dependencies) {
            // Only dependencies with injection 0 create edges, and a dependency with no provider
            // is skipped without error.
            if (dependency.injection != 0) {
              continue
            }
            val isSet = dependency.type == 2
            val providers = nodesByKey[DependencyKey(dependency.target, isSet)] ?: continue
            for (provider in providers) {
              node.dependencies.add(provider)
              provider.dependents.add(node)
            }
          }
        }
      }

      val allNodes = HashSet<ComponentNode>()
      for (nodes in nodesByKey.values) {
        allNodes.addAll(nodes)
      }

      // Starts from nodes that nothing depends on and peels them away; a node becomes pending once
      // its last dependent is removed, as in a topological sort.
      val pending = HashSet<ComponentNode>()
      for (node in allNodes) {
        if (node.dependents.isEmpty()) {
          pending.add(node)
        }
      }

      var processed = 0
      while (pending.isNotEmpty()) {
        val node = pending.iterator().next()
        pending.remove(node)
        processed++
        for (dependency in node.dependencies) {
          dependency.dependents.remove(node)
          if (dependency.dependents.isEmpty()) {
            pending.add(dependency)
          }
        }
      }

      // Every component was peeled away, so the graph has no cycle.
      if (processed == list.size) {
        return
      }

      // Nodes that still have both dependents and dependencies are reported; for A depending on B
      // and B on A, pending starts empty, processed stays 0 and both are listed.
      val cycle = ArrayList<Component>()
      for (node in allNodes) {
        if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
          cycle.add(node.component)
        }
      }
      throw DependencyCycleException(cycle)
    }

    @JvmStatic
    fun k(first: Int, second: Int): Boolean {
      return first == second
    }

    @JvmStatic
    @Throws(ClassNotFoundException::class, IllegalAccessException::class,
      NoSuchMethodException::class, InvocationTargetException::class)
    /**
     * From API 28 the class loader comes from WebViewLoaders; below it, from the factory returned
     * by WebView's hidden static getFactory method.
     */
    fun l(): InvocationHandler {
      val loader: ClassLoader?
      if (Build.VERSION.SDK_INT >= 28) {
        loader = WebViewLoaders.getClassLoader()
      } else {
        // Reflection failures while fetching the factory are wrapped in RuntimeException, while
        // failures loading the glue class below propagate as the declared checked exceptions.
        val factory = try {
          val meth = WebView::class.java.getDeclaredMethod("getFactory")
          meth.isAccessible = true
          meth.invoke(null)
        } catch (e: NoSuchMethodException) {
          throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
          throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
          throw RuntimeException(e)
        }

        loader = factory!!.javaClass.classLoader
      }
      val providerGlueClass =
        Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader)
      val createMethod =
        providerGlueClass.getDeclaredMethod("createWebViewProviderFactory")
      return createMethod.invoke(null) as InvocationHandler
    }

    /**
     * Walks parents recursively to the nearest RecyclerView ancestor; the child itself is never
     * returned, and null comes back when a parent is not a View.
     */
    @JvmStatic
    fun m(child: View?): RecyclerView? {
      if (child == null) return null

      val parent = child.parent
      return when {
        parent is RecyclerView -> parent
        parent is View -> m(parent)
        else -> null
      }
    }

    @JvmStatic
    fun n(suffix: String): File {
      // q ends with a slash, so suffix abc yields .../images/home_cache/temp_abc.png; calling q
      // also creates the directory.
      return File(q() + "temp_" + suffix + ".png")
    }

    @JvmStatic
    fun o(attr: Int, view: View): Int {
      val context = view.context
      val value = AttributeResolver.resolveOrThrow(view.context, attr, view::class.java.canonicalName)
      val resId = value.resourceId
      // A nonzero resourceId means the attribute points to a color resource, loaded through
      // ContextCompat; otherwise data holds the color inline.
      if (resId != 0) return ContextColors.getColor(context, resId)
      return value.data
    }

    @JvmStatic
    fun p(context: Context, attr: Int, defaultColor: Int): Int {
      // Unlike o, a null resolution returns defaultColor.
      val value = AttributeResolver.resolve(attr, context) ?: return defaultColor
      val resId = value.resourceId
      return if (resId != 0) ContextColors.getColor(context, resId) else value.data
    }

    @JvmStatic
    fun q(): String {
      // The absolute path ends with a slash and is returned even if mkdirs fails.
      val path = ContextProvider.get().filesDir.absolutePath + "/images/home_cache/"
      val cacheDir = File(path)
      // mkdirs also creates any missing parent folders, such as files/images.
      if (!cacheDir.exists()) cacheDir.mkdirs()

      return path
    }

    /** Returns true when the color's relative luminance is above one half. */
    @JvmStatic
    fun r(color: Int): Boolean {
      if (color == 0) return false

      val xyz = ColorMath.xyzBuffer.get() as DoubleArray? ?: DoubleArray(3).also {
        ColorMath.xyzBuffer.set(it)
      }

      val red = Color.red(color)
      val green = Color.green(color)
      val blue = Color.blue(color)
      require(xyz.size == 3) { "outXyz must have a length of 3." }
      var linearRed = red.toDouble() / 255.0
      // Each channel is linearized from sRGB with the 0.04045 threshold before the XYZ matrix is
      // applied; alpha is ignored.
      if (linearRed < 0.04045) linearRed /= 12.92 else linearRed = Math.pow((linearRed + 0.055) / 1.055, 2.4)

      var linearGreen = green.toDouble() / 255.0
      if (linearGreen < 0.04045) linearGreen /= 12.92 else linearGreen = Math.pow((linearGreen + 0.055) / 1.055, 2.4)

      var linearBlue = blue.toDouble() / 255.0
      if (linearBlue < 0.04045) linearBlue /= 12.92 else linearBlue = Math.pow((linearBlue + 0.055) / 1.055, 2.4)

      xyz[0] = (0.4124 * linearRed + 0.3576 * linearGreen + 0.1805 * linearBlue) * 100.0
      xyz[1] = (0.2126 * linearRed + 0.7152 * linearGreen + 0.0722 * linearBlue) * 100.0
      xyz[2] = (0.0193 * linearRed + 0.1192 * linearGreen + 0.9505 * linearBlue) * 100.0
      // Y is luminance scaled to 0..100: white gives 100 and true, while gray 128 linearizes to
      // about 0.216, giving Y about 21.6 and false.
      return xyz[1] / 100.0 > 0.5
    }

    @JvmStatic
    fun s(fraction: Float, start: Int, end: Int): Int {
      // Fades end toward transparent by fraction and composites it over start; with end alpha 255
      // and fraction 0.5, round(127.5) gives alpha 128.
      return ColorMath.composite(ColorMath.setAlpha(end, Math.round(Color.alpha(end) * fraction)), start)
    }

    @JvmStatic
    fun t(set: AnimatorSet, list: ArrayList<Animator>) {
      // The longest duration plus start delay sets the placeholder length: 300ms with delay 100
      // and 250ms with no delay give 400ms.
      var l1 = 0L
      repeat(list.size) { index ->
        val next = list[index]
        val startDelay = next.startDelay
        l1 = Math.max(l1, next.duration + startDelay)
      }

      val placeholder: Animator = ValueAnimator.ofInt(0, 0).apply {
        duration = l1
      }

      // Inserted at index 0 of the caller's list, so the set runs at least as long as its longest
      // member.
      list.add(0, placeholder)
      set.playTogether(list)
    }

    /**
     * Reads the 4-byte big-endian value stored at offset 60 of a database file header.
     *
     * @param file the database file
     * @return the value read, throws IOException if the 4 bytes cannot be read
     */
    @JvmStatic
    @Throws(IOException::class)
    fun u(file: File): Int {
      var channel: FileChannel? = null
      val version: Int
      try {
        val header = ByteBuffer.allocate(4)
        channel = FileInputStream(file).channel
        // Requests a shared lock on the 4 header bytes; the lock is released when the channel
        // closes.
        channel.tryLock(60L, 4L, true)
        channel.position(60L)
        // A shorter file returns fewer bytes or -1, which becomes an IOException.
        if (channel.read(header) != 4) {
          throw IOException("Bad database header, unable to read 4 bytes at offset 60")
        }
        (header as Buffer).rewind()
        version = header.getInt()
      } catch (e: Throwable) {
        channel?.close()
        throw e
      }
      channel!!.close()
      return version
    }

    @JvmStatic
    fun <T> w(list: ArrayList<T>): List<T> {
      // Returns a read-only snapshot: zero or one element use compact immutable forms, and larger
      // lists are copied so later changes to the argument do not show through.
      return when (list.size) {
        0 -> {
          emptyList()
        }

        1 -> {
          Collections.singletonList(list.first())
        }

        else -> {
          Collections.unmodifiableList(ArrayList(list))
        }
      }
    }

    @JvmStatic
    fun <K, V> x(map: Map<K, V>): Map<K, V> {
      // Same rule as w; the LinkedHashMap copy keeps the source's iteration order.
      val size = map.size
      return when (size) {
        0 -> {
          emptyMap()
        }

        1 -> {
          val entry = map.entries.first()
          Collections.singletonMap(entry.key, entry.value)
        }

        else -> {
          Collections.unmodifiableMap(LinkedHashMap(map))
        }
      }
    }

    @JvmStatic
    fun y(templateCategories: List<HomeTemplateCategory>, image: RemovingImageData): ArrayList<HomeTemplateCategory> {
      // First pass clears isEnableRemoveBackground on templates that fail TemplateChecks.isValid;
      // null item lists become empty ones.
      val categories = ArrayList<HomeTemplateCategory>(templateCategories.size)
      for (category in templateCategories) {
        val templates = (category.items ?: emptyList()).map { template ->
          if (!TemplateChecks.isValid(template)) {
            template.copy(isEnableRemoveBackground = null)
          } else {
            template
          }
        }
        categories.add(category.copy(items = templates))
      }

      // Second pass rebuilds each template's concepts with a, using the same image; only copies
      // are made, and the input is left unchanged.
      val result = ArrayList<HomeTemplateCategory>(categories.size)
      for (category in categories) {
        val templates = (category.items ?: emptyList()).map { template ->
          template.copy(concepts = a(image, template))
        }
        result.add(category.copy(items = templates))
      }

      return result
    }
  }

  open fun b(value: Any?) {}

  abstract fun d(value: Any?): Boolean

  abstract fun v(): Any?
}

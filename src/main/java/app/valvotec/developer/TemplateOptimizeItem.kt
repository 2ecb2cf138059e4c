/*
 * Each image row keeps its own info and preview state, hands both to the activity's
 * launchImageLoad, and shows nothing until a width above zero is set in them.
 */
package app.valvotec.developer

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import ixvelio.app.valvotec.data.template.Image as TemplateImage
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.developer.TemplateOptimizeActivity

/** A template of the optimize list: its id and aspect ratio, then each image's size once loaded, with a preview. */
@Composable
fun TemplateOptimizeItem(activity: TemplateOptimizeActivity, optimize: TemplateOptimize) {
    Column(Modifier.padding(bottom = 16.dp)) {
        val template = optimize.template
        Text("TemplateID: ${template.id}")
        Text("Aspect Ratio: ${template.aspectRatio.width} x ${template.aspectRatio.height}")
        optimize.images.forEach { (label, image) -> OptimizeImageRow(activity, template, label, image) }
    }
}

@Composable
private fun OptimizeImageRow(activity: TemplateOptimizeActivity, template: Template, label: String, image: TemplateImage) {
    // A width of 0 marks an image not yet measured; the row stays empty while it holds.
    val info = remember { mutableStateOf(ImageInfo(0, 0, 0)) }
    // The state is non-null, so a 1x1 bitmap fills it until a real preview arrives.
    val preview = remember { mutableStateOf(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) }
    // Work launched in this scope is cancelled when the row leaves the composition.
    val scope = rememberCoroutineScope()
    // Images without an origin path show no row.
    val origin = image.originPath ?: return
    val path = Uri.parse(origin)
    // The image is measured after an optimized save of what the image host serves.
    LaunchedEffect(image) {
        // Keyed on image, the load reruns only when the row gets a different image, not on each
        // recomposition; the parsed Uri goes in as both data and path.
        activity.launchImageLoad(path, scope, false, image, template, label, path, info, preview)
    }
    Row {
        if (info.value.width > 0) {
            Text("$label:  ${info.value.width}x${info.value.height} - ${info.value.sizeKb}kb")
            Image(preview.value.asImageBitmap(), null)
        }
    }
}

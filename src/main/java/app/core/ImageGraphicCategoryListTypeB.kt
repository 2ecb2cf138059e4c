/*
 * Gson TypeToken subclass that captures the same List<ImageGraphicCategory>? type as
 * ImageGraphicCategoryListTypeA.
 */
package app.core

import com.google.gson.reflect.TypeToken
import ixvelio.app.valvotec.data.editor.ImageGraphicCategory

class ImageGraphicCategoryListTypeB : TypeToken<List<ImageGraphicCategory>?>() {
}

/*
 * Gson TypeToken subclass that captures the generic type List<ImageGraphicCategory>? for
 * deserializing JSON arrays.
 */
package app.core

import com.google.gson.reflect.TypeToken
import ixvelio.app.valvotec.data.editor.ImageGraphicCategory

class ImageGraphicCategoryListTypeA : TypeToken<List<ImageGraphicCategory>?>() {
}

/*
 * Gson TypeToken subclass that captures the generic type List<HomeTemplateCategory>? for
 * deserializing JSON arrays.
 */
package app.core

import com.google.gson.reflect.TypeToken
import ixvelio.app.valvotec.data.HomeTemplateCategory

class HomeTemplateCategoryListType : TypeToken<List<HomeTemplateCategory>?>() {
}

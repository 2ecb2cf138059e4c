/*
 * Gson TypeToken subclass that captures List<Template>? for deserializing JSON arrays.
 */
package app.core

import com.google.gson.reflect.TypeToken
import ixvelio.app.valvotec.data.template.Template

class TemplateListType : TypeToken<List<Template>?>() {
}

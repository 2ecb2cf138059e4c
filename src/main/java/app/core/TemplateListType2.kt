package app.core

import com.google.gson.reflect.TypeToken
import ixvelio.app.valvotec.data.template.Template

/**
 * Type token for [List]<[Template]>.
 * Used with Gson to deserialize recent templates from disk.
 */
class TemplateListType2 : TypeToken<List<Template>>()

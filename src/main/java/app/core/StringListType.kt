/*
 * Gson TypeToken subclass that captures List<String>? for deserializing JSON string arrays.
 */
package app.core

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>?>() {
}

/*
 * Gson TypeToken subclass that captures List<PremiumPlan>? for deserializing JSON arrays.
 */
package app.core

import com.google.gson.reflect.TypeToken
import ixvelio.app.valvotec.data.PremiumPlan

class PremiumPlanListType : TypeToken<List<PremiumPlan>?>() {
}

/*
 * Reads the bundled templates JSON from the raw resources inside a Robolectric application, walks
 * Gson's tree to the second template of the first category, and checks that its aspect_ratio
 * object maps onto AspectRatio with the expected sides and the ratio derived from them.
 */
package ixvelio.app.valvotec

import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.google.gson.JsonArray
import ixvelio.app.valvotec.data.template.AspectRatio
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildPipelineTest {
    @After
    fun stopContainer() = stopKoin()

    @Test
    fun bundledTemplateAspectRatioParsesFromRawResource() {
        val context = RuntimeEnvironment.getApplication()
        val json = context.resources.openRawResource(R.raw.templates).bufferedReader().readText()
        val gson = Gson()
        val template = gson.fromJson(json, JsonArray::class.java)[0].asJsonObject
            .getAsJsonArray("templates")[1].asJsonObject
        val ratio = gson.fromJson(template.get("aspect_ratio"), AspectRatio::class.java)
        assertEquals(AspectRatio(1080, 1920), ratio)
        // 1080 / 1920 = 0.5625, and the 0.0001 delta absorbs float rounding.
        assertEquals(0.5625f, ratio.ratio, 0.0001f)
    }
}

/*
 * Loads the bundled template list from the raw templates resource with Gson, takes the second
 * template of the first category, and checks that writing it to an Android Parcel and reading it
 * back through Template.CREATOR gives an equal Template.
 */
package ixvelio.app.valvotec

import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TemplateParcelRoundTripTest {
    @After
    fun stopContainer() = stopKoin()

    @Test
    fun bundledTemplateSurvivesParcelThroughMultiParcelCreator() {
        val json = RuntimeEnvironment.getApplication().resources.openRawResource(R.raw.templates)
            .bufferedReader().readText()
        val categories: List<HomeTemplateCategory> =
            Gson().fromJson(json, object : TypeToken<List<HomeTemplateCategory>>() {}.type)
        assertEquals("sale", categories[0].id)
        // Copies the template with isEnableRemoveBackground set to true, so that field is written
        // and read as well.
        val template = categories[0].items!![1].copy(isEnableRemoveBackground = true)
        assertEquals("sale_2", template.id)

        val parcel = Parcel.obtain()
        template.writeToParcel(parcel, 0)
        // Rewinds the parcel to the start so createFromParcel reads what writeToParcel wrote.
        parcel.setDataPosition(0)
        val copy = Template.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(template, copy)
    }
}

/*
 * End-to-end tests of ApiService against a local server on port 8089 that accepts only JWTs signed
 * with the api_key string. The client keeps its token in the "snap_edit" preferences under
 * ACCESS_TOKEN and ACCESS_TOKEN_EXPIRED_AT, and the tests read or seed those entries to check when
 * a token is made, reused, renewed, or replaced after a 401. Each test instance gets a new server
 * and uses the Koin container the Application starts; tearDown stops both so the port and
 * GlobalContext are free for the next test.
 */
package app.network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.Settings
import ixvelio.app.valvotec.R
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Resolved while the test instance is built, so Koin must already be running from the
     * Application's start.
     */
    private val api = GlobalContext.get().get<ApiService>()
    private val prefs = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun tokenIsMadeOnceAndReusedUntilItNearsExpiry() = runBlocking {
        assertTrue(api.getHomeCategories("sale", "free").isSuccessful)
        val token = prefs.getString("ACCESS_TOKEN", null)
        val expiry = prefs.getLong("ACCESS_TOKEN_EXPIRED_AT", 0)
        // The new token stays valid for more than one minute from now.
        assertTrue(expiry > System.currentTimeMillis() + 60_000)

        assertTrue(api.getHomeCategories("story", "free").isSuccessful)
        // An unchanged token shows that the second request reused it.
        assertEquals(token, prefs.getString("ACCESS_TOKEN", null))

        // Less than a minute left: a new token is signed before the request.
        prefs.edit().putLong("ACCESS_TOKEN_EXPIRED_AT", System.currentTimeMillis() + 30_000).commit()
        assertTrue(api.getHomeCategories("sale", "free").isSuccessful)
        assertNotEquals(System.currentTimeMillis() + 30_000, prefs.getLong("ACCESS_TOKEN_EXPIRED_AT", 0))
        // The stored expiry is again more than a minute ahead, so a new token was issued.
        assertTrue(prefs.getLong("ACCESS_TOKEN_EXPIRED_AT", 0) > System.currentTimeMillis() + 60_000)
    }

    @Test
    fun rejectedTokenIsReplacedAndTheRequestRetried() = runBlocking {
        // A malformed token with an hour left looks valid to the client, so it is sent without
        // being renewed.
        prefs.edit().putString("ACCESS_TOKEN", "not.a.token")
            .putLong("ACCESS_TOKEN_EXPIRED_AT", System.currentTimeMillis() + 3_600_000).commit()
        val response = api.searchHomeCategories("sale", "free")
        assertTrue(response.isSuccessful)
        // priorResponse is the first, rejected attempt; its 401 shows that the authenticator
        // fetched a new token and retried.
        assertEquals(401, response.raw().priorResponse?.code)
        assertNotEquals("not.a.token", prefs.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun eachKindOfRequestIsAnsweredThroughTheAppClient() = runBlocking {
        // An 8x8 red PNG serves as the upload for every image part.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Each image part is named after its form field, with the file name "<field>.png".
        fun image(name: String) = MultipartBody.Part.createFormData(name, "$name.png", png.toRequestBody("image/png".toMediaType()))
        fun field(name: String, value: String) = MultipartBody.Part.createFormData(name, value)

        assertEquals("US", api.getIpInfo().body()!!.country)
        assertEquals("sale", api.getHomeCategories("sale", "free").body()!!.data!!.single().id)
        assertTrue(api.searchHomeCategories("sale", "free").body()!!.data!!.isNotEmpty())
        // Template and graphics calls take a full URL instead of a path.
        assertEquals("sale_1", api.getTemplate("https://assets.example/valvotec/templates/jsons/sale_1.json").body()!!.id)
        assertTrue(api.getImageGraphicShapes("https://assets.example/valvotec/templates/jsons/graphics.json").body()!!.isNotEmpty())
        assertTrue(api.getBackgroundTemplates().body()!!.isNotEmpty())
        assertTrue(api.removeBackgroundRmbg(image("input_image")).body()!!.outputImage!!.isNotEmpty())
        assertTrue(api.removeBackground(image("input_image")).isSuccessful)
        assertTrue(api.enhanceImage(image("input_image"), field("zoom_factor", "2")).body()!!.outputImages!!.isNotEmpty())
        assertTrue(api.retouchImage(image("image"), field("image_id", "a1")).body()!!.image.isNotEmpty())
        val generated = api.generateBackground(
            image("input_image"), field("style", "beach"), field("x", "0"), field("y", "0"), field("w", "8"), field("h", "8"),
            field("out_w", "16"), field("out_h", "16"), image("input_mask"),
        ).body()!!
        assertTrue(generated.outputImage!!.isNotEmpty())
        assertTrue(api.fetchCollections("key").body()!!.isNotEmpty())
        assertTrue(api.searchPhotos("a", "key").isSuccessful)
        assertTrue(api.getCollectionPhotos("col_nature", "key").isSuccessful)
        assertTrue(api.registerDevice("id1", "", "org", "ads", "15", "4.0.3", "Pixel", "US", "", false).isSuccessful)

        val fields = listOf("id1", "android", "sub_1", "US", "1700000000", "Pixel", "15", "4.0.3")
        // The signature is the MD5 of the eight fields joined with "|", written as an unsigned hex
        // number; BigInteger drops leading zeros, which padding to 32 digits restores.
        val signature = BigInteger(1, MessageDigest.getInstance("MD5").digest(fields.joinToString("|").toByteArray()))
            .toString(16).padStart(32, '0')
        assertTrue(api.validatePurchase("id1", "android", "sub_1", "US", 1700000000L, "Pixel", "15", "4.0.3", 0, signature).isSuccessful)
        // With its first hex digit forced to 0, the signature must be refused with 403.
        assertEquals(403, api.validatePurchase("id1", "android", "sub_1", "US", 1700000000L, "Pixel", "15", "4.0.3", 0, "0" + signature.drop(1)).code())
    }

    companion object {
        @BeforeClass @JvmStatic
        fun deviceId() {
            // Set once before any test, so every token and request in the class sees the same
            // device id.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2c1a9e8d7b6c4a")
        }
    }
}

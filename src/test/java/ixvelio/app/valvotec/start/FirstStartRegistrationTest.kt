package ixvelio.app.valvotec.start

import android.content.Context
import android.provider.Settings
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class FirstStartRegistrationTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstStartStoresCountryAndRegistersDevice() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 10_000
        while (!prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals("US", prefs.getString("COUNTRY_CODE", null))
        assertTrue(prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false))
    }

    companion object {
        private val server = StandInServer(8089)

        @BeforeClass @JvmStatic
        fun startServer() {
            server.start()
            // A device has an ANDROID_ID; Robolectric's settings start without one.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2c1a9e8d7b6c4a")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}

package ixvelio.app.valvotec.start

import android.app.NotificationManager
import android.content.Context
import app.network.ApiService
import ixvelio.app.valvotec.ValvoTecApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun applicationCreatesChannelsContainerAndRemoteDefaults() {
        val app = RuntimeEnvironment.getApplication() as ValvoTecApplication
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(setOf("general_channel_id", "news_channel_id"), manager.notificationChannels.map { it.id }.toSet())
        assertNotNull(GlobalContext.get().get<ApiService>())
        assertTrue(yc.g_2.E().d("CONFIG").contains("jwt_duration_in_min"))
    }
}

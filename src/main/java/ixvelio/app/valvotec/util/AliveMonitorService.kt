/*
 * A service that does no work while running; its effect is in onTaskRemoved, which stores
 * first_launch=false in "snap_edit" so that SplashScreenActivity stops starting it.
 */
package ixvelio.app.valvotec.util

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import logging.Logging
import ixvelio.app.valvotec.ValvoTecApplication

class AliveMonitorService : Service() {
  private val binder: AliveBinder = AliveBinder()

  override fun onStartCommand(
      intent: Intent?,
      flags: Int,
      startId: Int,
  ): Int {
    // Not restarted by the system after being killed.
    return START_NOT_STICKY
  }

  override fun onBind(intent: Intent?): IBinder = binder

  override fun onTaskRemoved(rootIntent: Intent?) {
    Logging.tag("LogService")
    Logging.e(null, "onTaskRemoved")
    // apply() writes asynchronously before the superclass call.
    ValvoTecApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().
    putBoolean("first_launch", false).apply()
    super.onTaskRemoved(rootIntent)
  }

  companion object {
    internal const val DEFAULT_ID: Int = 0
  }
}

/*
 * Runs the launch screen: it exits at once when opened as a second launcher entry on an existing
 * task; otherwise it shows its layout and collects view-model flows. Navigation goes through
 * navigate, which starts the emitted intent and finishes this screen. The alive-monitor service is
 * started from onResume and on the view model's request, but only while the "first_launch"
 * preference is still true. AliveMonitorService sets that preference to false.
 */
package ixvelio.app.valvotec.screen.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.launch.SplashStateHandler
import databinding.ActivitySplashScreenBinding
import kotlinx.coroutines.flow.filterNotNull
import logging.Logging
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.util.AliveMonitorService
import ixvelio.app.valvotec.util.launchAndCollect
import ixvelio.app.valvotec.util.launchAndCollectLatest
import splash.SplashViewModel
import ui.applyWindowInsets

class SplashScreenActivity : AppCompatActivity() {
  lateinit var binding: ActivitySplashScreenBinding
  /**
   * Built on first use in onCreate; NONE skips locking because only the main thread reads it.
   */
  private val viewModel: SplashViewModel by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(this)[SplashViewModel::class.java]
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyWindowInsets()
    // A launcher MAIN intent on an activity that is not the task root means the app was reopened
    // on top of a running task. Finishing here, before inflation, leaves binding unset and the
    // existing activities in place.
    if (!isTaskRoot
      && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
      && intent.action != null
      && intent.action.equals(Intent.ACTION_MAIN, false)
    ) {
      finish()
      return
    }
    binding = ActivitySplashScreenBinding.inflate(layoutInflater)
    setContentView(binding.root)

    viewModel.navigationAction.launchAndCollect(
      owner = this,
      collector = ::navigate
    )
    // The loading indicator and the destination go through SplashStateHandler.
    viewModel.isLoading.launchAndCollect(owner = this, collector = SplashStateHandler(this, 0)::invoke)
    viewModel.destination.filterNotNull().launchAndCollect(owner = this, collector = SplashStateHandler(this, 1)::invoke)

    // State CREATED keeps collecting while stopped; null is filtered so nothing happens until the
    // view model decides.
    viewModel.shouldStartAliveMonitorService.filterNotNull().launchAndCollectLatest(
      owner = this, state = Lifecycle.State.CREATED,
      collector = { shouldStartService ->
        if (shouldStartService) {
          startAliveMonitorService()
        }
      }
    )

    // These start only after every collector above is attached.
    viewModel.startPurchase()
    viewModel.startZendeskConfig()
  }

  override fun onResume() {
    super.onResume()
    // Runs on each resume; startService on a service that is already running just delivers another
    // onStartCommand.
    startAliveMonitorService()
  }

  private fun startAliveMonitorService() {
    ValvoTecApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).apply {
      // Defaults to true, so the service starts until its onTaskRemoved stores false.
      if (getBoolean("first_launch", true)) {
        try {
          startService(Intent(this@SplashScreenActivity, AliveMonitorService::class.java))
        } catch (e: RuntimeException) {
          Logging.tag("LogService")
          Logging.e(null, "unable to start service")
        }
      }
    }
  }

  private fun navigate(destination: Intent) {
    startActivity(destination)
    finish()
  }

}

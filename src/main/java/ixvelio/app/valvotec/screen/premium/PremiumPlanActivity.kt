package ixvelio.app.valvotec.screen.premium

import analytics.analyticsInstance
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.b_2
import app.viewmodel.BaseActivity
import app.viewmodel.ViewModelInitializer
import binding.PremiumPlanBinding
import bundle.bundleOf
import app.ui.lambda.MultiLambda
import com.bumptech.glide.e_2
import common.appPreferences
import common.lifecycleCoroutineScope
import common.readBoolean
import common.readString
import coroutine.launchTask
import coroutine.runTask
import app.startup.DependencyResolver
import helpers.orFalse
import observer.LambdaObserver
import app.valvotec.premium.PlanActionHandler
import app.valvotec.premium.PlanClickListener
import app.valvotec.premium.PlanLifecycleLauncher
import app.valvotec.premium.PlanType
import app.valvotec.premium.PremiumBackdropAdapter
import app.valvotec.premium.PremiumState
import app.valvotec.premium.ProductListAdapter
import premium.SubscriptionSyncTask
import app.valvotec.premium.SubscriptionViewModel
import ixvelio.app.valvotec.repository.SubscriptionRepository
import ixvelio.app.valvotec.util.DataStoreLoader
import views.setClickAction

class PremiumPlanActivity : BaseActivity() {

    /**
     * The non-synchronized lazy assumes the view model is only read on the main thread.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 10))

    val subscriptionRepositoryLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver(this, 5))

    lateinit var binding: PremiumPlanBinding

    lateinit var adapter: ProductListAdapter

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "source" extra is logged as an empty string, so the launch event always
        // carries the key.
        val source = intent.getStringExtra("source") ?: ""

        val launchBundle = Bundle()
        launchBundle.putAll(bundleOf(Pair("source", source)))
        analyticsInstance().a.zzy("PREMIUM_PLAN_LAUNCH", launchBundle)
        binding = PremiumPlanBinding.inflate(layoutInflater)

        window.apply {

            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT

        }

        // The repository is resolved here and handed to the lifecycle, which forces the
        // synchronized lazy on the main thread during creation.
        lifecycle.a(subscriptionRepositoryLazy.value as SubscriptionRepository)

        val backdropAdapter = PremiumBackdropAdapter()
        binding.backdropPager.adapter = backdropAdapter
        val indicator = b_2(this, backdropAdapter)
        // The page callback is registered on the same adapter instance that the launcher below
        // receives, so both work against one backdrop list.
        binding.backdropPager.registerOnPageChangeCallback(indicator)

        binding.btnSubscribe.setOnClickListener(
            PlanClickListener(
                this,
                0
            )
        )

        // The content view is set after the subscribe listener, but views are reached through the
        // binding, so listener order relative to this call does not matter.
        setContentView(binding.root)

        binding.ibClose.setOnClickListener(
            PlanClickListener(
                this,
                1
            )
        )

        adapter = ProductListAdapter(MultiLambda(this, 15))

        binding.tvTermAndPolicy.setOnClickListener(
            PlanClickListener(
                this,
                2
            )
        )
        binding.feedback.setClickAction(PlanActionHandler(this, 1))
        binding.tvViewDetail.setClickAction(PlanActionHandler(this, 2))

        binding.rvSubscription.adapter = adapter
        val linearLayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvSubscription.layoutManager = linearLayoutManager
        this.lifecycleCoroutineScope().launchTask(
            block = PlanLifecycleLauncher(
                null,
                backdropAdapter,
                this
            )
        )

        viewModel.resultLiveData.observe(this, LambdaObserver(1, PlanActionHandler(this, 0)))

        // Standard users keep the default lifetime flag; only pro users read it from preferences
        viewModel.resultLiveData.f(
            if (runTask(DataStoreLoader(null)) as Boolean) {
                PremiumState(
                    type = PlanType.PRO,
                    subscriptionType = (appPreferences().readString("SUBSCRIPTION_TYPE") ?: ""),
                    isLifetime = (appPreferences().readBoolean("IS_LIFETIME", false).orFalse()),
                )
            } else {
                PremiumState(
                    type = PlanType.STANDARD,
                    subscriptionType = (appPreferences().readString("SUBSCRIPTION_TYPE") ?: ""),
                )
            }
        )

        // The sync task runs in the view model's scope, so it outlives configuration changes of
        // this activity and is cancelled with the view model.
        e_2.B(viewModel).launchTask(block = SubscriptionSyncTask(viewModel, null))
        viewModel.refresh()
    }

    override val viewModel: SubscriptionViewModel
        get() = viewModelLazy.value as SubscriptionViewModel

    override fun onBackPressed() {
        // The back event is logged after super runs, so it is sent even though the activity is
        // already finishing.
        super.onBackPressed()
        val bundle = Bundle()
        analyticsInstance().a.zzy("PREMIUM_PLAN_CLICK_BACK", bundle)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

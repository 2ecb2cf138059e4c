/*
 * Shows the premium plan screen and switches it between a plan list for standard users and the
 * owned plan for pro users. onCreate logs a launch event with the caller's source, sets up an
 * edge-to-edge window, a backdrop pager, click handlers and the product list, then starts a
 * lifecycle coroutine. It seeds the view model's resultLiveData with a PremiumState built from an
 * entitlement check and the preferences file, and only then starts the sync task and refresh.
 * showPremiumState maps a state onto view visibility and the detail text.
 */
package ixvelio.app.valvotec.screen.premium

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.lambda.PlanSelectionCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.AutoScrollAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.viewmodel.BaseActivity
import app.viewmodel.ViewModelInitializer
import binding.PremiumPlanBinding
import app.startup.DependencyResolver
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
import gg.setClickAction

class PremiumPlanActivity : BaseActivity() {

    /**
     * Uses no locking, so the view model is created on its first read through getViewModel or
     * provideViewModel; both return this one instance.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer<SubscriptionViewModel>(this, 10))

    /**
     * The resolved value is cast to SubscriptionRepository in onCreate, so a resolver that returns
     * any other type makes that cast throw ClassCastException.
     */
    val subscriptionRepositoryLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver(this, 5)::invoke)

    /**
     * Assigned when onCreate inflates the layout; showPremiumState or any other read before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PremiumPlanBinding

    lateinit var adapter: ProductListAdapter

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes "", so the launch event always carries a source key;
        // newIntent(context, "settings") logs source "settings".
        val source = intent.getStringExtra("source") ?: ""

        val launchBundle = Bundle()
        launchBundle.putAll(bundleOf(Pair("source", source)))
        Firebase.analytics.logEvent("PREMIUM_PLAN_LAUNCH", launchBundle)
        binding = PremiumPlanBinding.inflate(layoutInflater)

        // Clears translucent status, draws the system bar background and lays out under a
        // transparent status bar, so content runs edge to edge.
        window.apply {

            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT

        }

        // Registered before the lifecycle coroutine is launched, so the repository follows this
        // activity's lifecycle events.
        lifecycle.addObserver(subscriptionRepositoryLazy.value as SubscriptionRepository)

        val backdropAdapter = PremiumBackdropAdapter()
        binding.backdropPager.adapter = backdropAdapter
        val indicator = AutoScrollAdapter.PageCallback(backdropAdapter)
        binding.backdropPager.registerOnPageChangeCallback(indicator)

        binding.btnSubscribe.setOnClickListener(
            PlanClickListener(
                this,
                0
            )
        )

        // The listeners set earlier still work because inflate already created every view in
        // binding.root.
        setContentView(binding.root)

        binding.ibClose.setOnClickListener(
            PlanClickListener(
                this,
                1
            )
        )

        adapter = ProductListAdapter(PlanSelectionCallback(this))

        binding.tvTermAndPolicy.setOnClickListener(
            PlanClickListener(
                this,
                2
            )
        )
        binding.feedback.setClickAction(PlanActionHandler(this, 1))
        binding.tvViewDetail.setClickAction(PlanActionHandler(this, 2))

        // adapter was created just above, so the list is never bound to an uninitialized property.
        binding.rvSubscription.adapter = adapter
        val linearLayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvSubscription.layoutManager = linearLayoutManager
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        this.lifecycleScope.launch(
            block = PlanLifecycleLauncher(
                null,
                backdropAdapter,
                this
            )
        )

        // The owner is only CREATED here, so LiveData holds back delivery until onStart and then
        // hands the observer the latest seeded value.
        getViewModel().resultLiveData.observe(this, androidx.lifecycle.Observer(PlanActionHandler(this, 0)::invoke))

        // Standard users keep the default lifetime flag; only pro users read it from preferences
        getViewModel().resultLiveData.setValue(
            if (runBlocking { DataStoreLoader().checkEntitled() }) {
                // runBlocking blocks the calling thread until checkEntitled returns; on true the
                // stored SUBSCRIPTION_TYPE is used, and a missing one becomes "".
                PremiumState(
                    PlanType.PRO,
                    (appPreferences().getString("SUBSCRIPTION_TYPE", null) ?: ""),
                    (appPreferences().getBoolean("IS_LIFETIME", false)),
                    8,
                )
            } else {
                PremiumState(
                    PlanType.STANDARD,
                    (appPreferences().getString("SUBSCRIPTION_TYPE", null) ?: ""),
                    false, 12,
                )
            }
        )

        // viewModelScope outlives this activity instance and is cancelled only when the view model
        // is cleared.
        getViewModel().viewModelScope.launch(block = SubscriptionSyncTask(getViewModel(), null))
        getViewModel().refresh()
    }

    override fun provideViewModel(): SubscriptionViewModel = viewModelLazy.value

    override fun getViewModel(): SubscriptionViewModel = viewModelLazy.value

    /**
     * Every preference read in this class goes to this one private file.
     */
    private fun appPreferences() = getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    /** The premium state as the last purchase check stored it (a purchase token means premium). */
    fun storedPremiumState(): PremiumState =
        if (!appPreferences().getString("PURCHASE_TOKEN", null).isNullOrEmpty()) {
            // A token that is null or "" counts as standard; unlike onCreate, this path does not
            // consult checkEntitled.
            PremiumState(PlanType.PRO, appPreferences().getString("SUBSCRIPTION_TYPE", null) ?: "", appPreferences().getBoolean("IS_LIFETIME", false), 8)
        } else {
            PremiumState(PlanType.STANDARD, "", false, 12)
        }

    /** Premium: the plan list and subscribe button give way to the owned plan and its management link. */
    fun showPremiumState(state: PremiumState) {
        // PRO hides the list and subscribe button and shows the detail link; STANDARD does the
        // reverse, and the text below is set either way.
        val pro = state.plan == PlanType.PRO
        binding.rvSubscription.visibility = if (pro) GONE else VISIBLE
        binding.btnSubscribe.visibility = if (pro) GONE else VISIBLE
        binding.tvViewDetail.visibility = if (pro) VISIBLE else GONE
        // state.type fills the format argument of whichever string resource isLifetime selects.
        binding.tvViewDetail.text = getString(
            if (state.isLifetime) R.string.premium_plan_current_lifetime else R.string.premium_plan_current, state.type
        )
    }

    override fun onBackPressed() {
        // The back event is logged after super.onBackPressed, with an empty parameter bundle.
        super.onBackPressed()
        val bundle = Bundle()
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_BACK", bundle)
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** The Intent that opens the plans; [source] (where they were opened from) goes to the launch event. */
        @JvmStatic
        fun newIntent(context: Context, source: String): android.content.Intent =
            android.content.Intent(context, PremiumPlanActivity::class.java).putExtra("source", source)
    }
}
